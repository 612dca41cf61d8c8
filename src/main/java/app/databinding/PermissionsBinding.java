/*
 * Keeps the views of the permissions screen for the subclass that maps them. There are check
 * buttons for nearby devices and Bluetooth, a blocked message with an app-settings button, and a
 * connect-later button. The constructor passes the root on to BindingBase and stores each view
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import com.telvaza.app.customviews.BorderlessButton;
import com.telvaza.app.customviews.PermissionsCheckButton;

import binding.BindingBase;

/**
 * Base binding of activity_permissions (nearby devices and Bluetooth). The constructor takes the
 * kept views in the alphabetical order of their ids.
 */
public abstract class PermissionsBinding extends BindingBase {

    public final Button permissionsAppSettingsBtn;
    public final TextView permissionsBlockedMessage;
    public final TextView permissionsBluetooth;
    public final PermissionsCheckButton permissionsBtBtn;
    public final BorderlessButton connectLaterButton;
    public final PermissionsCheckButton permissionsNearbyDevBtn;

    /**
     * The arguments are positional and several share a type: two TextViews and two
     * PermissionsCheckButtons. Swapping permissionsBtBtn and permissionsNearbyDevBtn, or the two
     * texts, still compiles but wires the wrong view. Callers must keep this parameter order.
     */
    public PermissionsBinding(Object bindingComponent, View root, Button permissionsAppSettingsBtn, TextView permissionsBlockedMessage, TextView permissionsBluetooth, PermissionsCheckButton permissionsBtBtn, BorderlessButton connectLaterButton, PermissionsCheckButton permissionsNearbyDevBtn) {
        super(bindingComponent, root, 0);
        this.permissionsAppSettingsBtn = permissionsAppSettingsBtn;
        this.permissionsBlockedMessage = permissionsBlockedMessage;
        this.permissionsBluetooth = permissionsBluetooth;
        this.permissionsBtBtn = permissionsBtBtn;
        this.connectLaterButton = connectLaterButton;
        this.permissionsNearbyDevBtn = permissionsNearbyDevBtn;
    }
}
