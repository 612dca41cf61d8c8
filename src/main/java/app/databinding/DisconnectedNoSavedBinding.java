/*
 * Built by bind from an inflated root; the constructor only keeps the two views, so a binding made
 * by calling it directly skips the checks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.freshnrebel.apps.personalsound.R;

/**
 * Panel of the headphones tab shown when no headphones are connected and none are saved: its
 * container and the button that starts a scan.
 */
public final class DisconnectedNoSavedBinding {
    public final Button connectHeadphonesButton;
    public final ConstraintLayout disconnectedNoSavedHeadphonesContainer;

    public DisconnectedNoSavedBinding(Button connectHeadphonesButton, ConstraintLayout disconnectedNoSavedHeadphonesContainer) {
        this.connectHeadphonesButton = connectHeadphonesButton;
        this.disconnectedNoSavedHeadphonesContainer = disconnectedNoSavedHeadphonesContainer;
    }

    /**
     * Looks both views up below rootView and throws NullPointerException naming the first one
     * missing.
     */
    public static DisconnectedNoSavedBinding bind(View rootView) {
        // id is kept in a variable and moved on before each lookup, so whichever lookup fails, the
        // message names that view.
        int id = R.id.connect_headphones_button;
        Button connectHeadphonesButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (connectHeadphonesButton != null) {
            id = R.id.disconnected_no_saved_headphones_container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                return new DisconnectedNoSavedBinding(connectHeadphonesButton, container);
            }
        }
        // Example: if the button is found but the container is not, id holds the container's id
        // and its resource name ends the message. Nothing is returned in that case, because the
        // exception is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
