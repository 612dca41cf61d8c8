/*
 * The kind and target chosen at construction decide what every click does; at click time the only
 * lookups are the fragment's activity and the connection manager singleton.
 */
package app.card;

import android.view.View;

import app.bluetooth.BluetoothConnectionManager;
import app.headphones.HeadphonesFragment;

import com.telvaza.app.features.eq.EQToggleableCard;
import com.telvaza.app.features.landing.LandingActivity;

/**
 * One click listener class serves several views. The kind value picks the branch and the type
 * that target is cast to: 0 a card header (expand or collapse), 1 the EQ card's reset button (its
 * menu), 2 the headphones tab's connect and switch buttons (scan, or ask for permissions first),
 * 3 its reconnect button.
 */
public final class ReconnectClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReconnectClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 falls to the default branch and reconnects; a target of
        // the wrong type for its kind throws ClassCastException when clicked.
        switch (this.kind) {
            case 0:
                ToggleableCard.toggleContentExpanded((ToggleableCard) this.target);
                break;
            case 1:
                ((EQToggleableCard) this.target).popupMenu.show();
                break;
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // clicked, and the activity it returns must be a LandingActivity.
            case 2:
                ((LandingActivity) ((HeadphonesFragment) this.target).requireActivity()).navigateToScanningOrPermissions();
                break;
            default:
                BluetoothConnectionManager.getInstance().reconnect();
                break;
        }
    }
}
