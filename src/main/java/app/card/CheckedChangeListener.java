/*
 * A single checked-change handler whose behaviour is chosen by an integer kind, with the matching
 * target object cast inside each branch. For kind 0, the target is a toggleable card: it
 * re-evaluates the card's dependent views, passes the event on to the card's external listener,
 * and then refreshes the graph, which assumes the card is an EQToggleableCard. For kind 1, the
 * target is a preferences fragment, and the switch state is stored as a consent status. For any
 * other kind, the target is treated as another listener and the event is passed on to it.
 */
package app.card;

import android.content.Context;
import android.widget.CompoundButton;

import com.telvaza.app.features.eq.EQToggleableCard;
import com.telvaza.app.features.landing.settings.UserPreferencesFragment;
import com.google.android.material.chip.Chip;

import app.util.Assertions;
import ui.ConsentStatus;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Kind 0 expects a ToggleableCard and kind 1 a UserPreferencesFragment. Any other value
     * expects the target to be a listener or null.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int i, Object obj) {
        kind = i;
        target = obj;
    }

    /**
     * A mismatch between kind and target type surfaces as a ClassCastException at the cast in the
     * chosen branch.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ToggleableCard toggleableCard = (ToggleableCard) target;
                Assertions.checkNotNullParameter("this$0", toggleableCard);
                // The dependent views are updated before the external listener runs, so that
                // listener already sees their new enabled state.
                toggleableCard.updateStateAwareContent();
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = toggleableCard.switchOnChangedListener;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                }

                ((EQToggleableCard) toggleableCard).graph.refresh();

                break;

            case 1:
                UserPreferencesFragment userPreferencesFragment = (UserPreferencesFragment) target;
                int i = UserPreferencesFragment.INITIAL_VALUE;
                Assertions.checkNotNullParameter("this$0", userPreferencesFragment);
                Assertions.checkNotNullParameter("<anonymous parameter 0>", compoundButton);
                Context context = userPreferencesFragment.getContext();
                // A fragment that is not attached has a null context, and in that case nothing is
                // stored.
                if (context != null) {
                    // A checked switch stores UNDECIDED and an unchecked switch stores DISAGREE.
                    ConsentStatus consentStatus = z ? ConsentStatus.UNDECIDED : ConsentStatus.DISAGREE;
                    Assertions.checkNotNullExpressionValue("getApplicationContext(...)", context.getApplicationContext());
                    ConsentStatus.write(context.getApplicationContext(), consentStatus);
                    return;
                }
                return;

            default:
                // The change is forwarded to the target listener, when there is one.
                CompoundButton.OnCheckedChangeListener listener = (CompoundButton.OnCheckedChangeListener) target;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, z);
                }
        }

    }


}
