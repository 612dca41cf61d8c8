/*
 * Base binding for a permission screen with Bluetooth, location and location-service check
 * buttons, denied, blocked, disclosure and location-service texts, an app-settings button and a
 * connect-later button. The constructor stores each of the nine views twice, once under a short
 * name and once under a permissions-prefixed alias. Each alias is the same instance as its
 * short-named field, so a change made through one name is seen through the other.
 * PermissionsLocationBinding fills it from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telvaza.app.customviews.BorderlessButton;
import com.telvaza.app.customviews.PermissionsCheckButton;

public abstract class AbstractPermissionsBinding extends binding.BindingBase {
  public final Button appSettingsButton;

  public final TextView blockedMessage;

  public final PermissionsCheckButton btButton;

  public final BorderlessButton connectLaterButton;

  public final TextView deniedMessage;

  public final TextView disclText;

  public final PermissionsCheckButton locationButton;

  public final TextView locationServText;

  public final PermissionsCheckButton locationServButton;

  /** The same views under the names the permission screen reads. */
  public final Button permissionsAppSettingsBtn;
  public final TextView permissionsBlockedMessage;
  public final PermissionsCheckButton permissionsBtBtn;
  public final TextView permissionsDeniedMessage;
  public final TextView permissionsDiscl;
  public final PermissionsCheckButton permissionsLocationBtn;
  public final TextView permissionsLocationServ;
  public final PermissionsCheckButton permissionsLocationServBtn;

  public AbstractPermissionsBinding(Object _bindingComponent, View _root,
      Button appSettingsButton, TextView blockedMessage, PermissionsCheckButton btButton,
      BorderlessButton connectLaterButton, TextView deniedMessage, TextView disclText,
      PermissionsCheckButton locationButton, TextView locationServText,
      PermissionsCheckButton locationServButton) {
    // Passes 0 as the base class's third argument, unlike the bindings that carry an included
    // header, which pass 1.
    super(_bindingComponent, _root, 0);
    this.appSettingsButton = appSettingsButton;
    this.blockedMessage = blockedMessage;
    this.btButton = btButton;
    this.connectLaterButton = connectLaterButton;
    this.deniedMessage = deniedMessage;
    this.disclText = disclText;
    this.locationButton = locationButton;
    this.locationServText = locationServText;
    this.locationServButton = locationServButton;
    // The aliases must stay in step with the short-named assignments above. Each one takes the
    // same constructor parameter; none does a new lookup.
    this.permissionsAppSettingsBtn = appSettingsButton;
    this.permissionsBlockedMessage = blockedMessage;
    this.permissionsBtBtn = btButton;
    this.permissionsDeniedMessage = deniedMessage;
    this.permissionsDiscl = disclText;
    this.permissionsLocationBtn = locationButton;
    this.permissionsLocationServ = locationServText;
    this.permissionsLocationServBtn = locationServButton;
  }
}
