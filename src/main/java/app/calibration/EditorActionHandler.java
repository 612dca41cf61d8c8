/*
 * Hides the soft keyboard when a text field reports Next, Done or an Enter key, for either the
 * save-profile screen or the profiles list, chosen by a type code. Both branches return false, so
 * the event is not consumed and the text view's own handling of the action still runs.
 */
package app.calibration;

import android.view.KeyEvent;
import android.widget.TextView;

import com.telvaza.app.features.calibration.SaveProfileFragment;
import com.telvaza.app.features.landing.profile_management.ProfilesFragment;

import app.equalizer.UiHelpers;
import app.profiles.ProfileControlListener;
import app.profiles.ProfilesViewAdapter;
import androidx.fragment.app.FragmentActivity;
import app.util.Assertions;

public final class EditorActionHandler implements TextView.OnEditorActionListener {

    /**
     * 0 expects a SaveProfileFragment as target; any other value expects a ProfilesViewAdapter.
     */
    public final int type;
    public final Object target;

    public EditorActionHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = false;
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SaveProfileFragment saveProfileFragment = (SaveProfileFragment) obj;
                int i3 = SaveProfileFragment.DEFAULT_POSITION;
                Assertions.checkNotNullParameter("this$0", saveProfileFragment);
                // 5 and 6 are EditorInfo.IME_ACTION_NEXT and IME_ACTION_DONE; a null host activity
                // skips hiding.
                if (i == 5 || i == 6) {
                    FragmentActivity hostActivity = saveProfileFragment.getHostActivity();
                    if (hostActivity != null) {
                        UiHelpers.hideKeyboard(hostActivity);
                    }
                }
                // 66 is KeyEvent.KEYCODE_ENTER; keyEvent is null when the call comes from an IME
                // action rather than a key, so it is checked first.
                if (keyEvent != null && keyEvent.getKeyCode() == 66) {
                    z = true;
                }
                if (z) {
                    FragmentActivity hostActivity2 = saveProfileFragment.getHostActivity();
                    if (hostActivity2 != null) {
                        UiHelpers.hideKeyboard(hostActivity2);
                    }
                }
                return false;
            default:
                ProfilesViewAdapter profilesViewAdapter = (ProfilesViewAdapter) obj;
                Assertions.checkNotNullParameter("this$0", profilesViewAdapter);
                ProfileControlListener profilesListener = profilesViewAdapter.listener;
                if (i == 5 || i == 6) {
                    // The adapter's listener is cast to ProfilesFragment, so it must be that
                    // fragment for the host activity lookup to work.
                    FragmentActivity hostActivity3 = ((ProfilesFragment) profilesListener).getHostActivity();
                    if (hostActivity3 != null) {
                        UiHelpers.hideKeyboard(hostActivity3);
                    }
                }
                if (keyEvent != null && keyEvent.getKeyCode() == 66) {
                    z = true;
                }
                if (z) {
                    FragmentActivity hostActivity4 = ((ProfilesFragment) profilesListener).getHostActivity();
                    if (hostActivity4 != null) {
                        UiHelpers.hideKeyboard(hostActivity4);
                    }
                }
                return false;
        }
    }
}
