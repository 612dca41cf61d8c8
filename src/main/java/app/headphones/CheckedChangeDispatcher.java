/*
 * Routes a compound button's checked change to one of three static HeadphonesFragment setters,
 * chosen by the toggle id fixed at construction, and passes along the fragment and the new checked
 * state.
 */
package app.headphones;

import android.widget.CompoundButton;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the setter: 0 is the profile toggle, 1 is ANC, and any other value falls through to
     * transparency.
     */
    public final int toggleId;
    public final HeadphonesFragment fragment;

    public CheckedChangeDispatcher(HeadphonesFragment headphonesFragment, int i) {
        this.toggleId = i;
        this.fragment = headphonesFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.toggleId) {
            case 0:
                HeadphonesFragment.setProfileFromToggle(this.fragment, isChecked);
                return;
            case 1:
                HeadphonesFragment.setAncFromToggle(this.fragment, isChecked);
                return;
            default:
                HeadphonesFragment.setTransparencyFromToggle(this.fragment, isChecked);
                return;
        }
    }
}
