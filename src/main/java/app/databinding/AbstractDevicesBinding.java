/*
 * Holds the nine views of a screen built around a RecyclerView list, with scan and status icons,
 * status and message texts, a linear progress indicator and retry, done and cancel buttons. A
 * concrete subclass finds the views and passes them to the constructor, which stores each one in a
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvaza.app.customviews.BorderlessButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class AbstractDevicesBinding extends binding.BindingBase {
  public final RecyclerView deviceList;

  public final ImageView scanIcon;

  public final BorderlessButton cancelButton;

  public final TextView statusText;

  public final ImageView statusIcon;

  public final Button retryButton;

  public final LinearProgressIndicator progressIndicator;

  public final Button doneButton;

  public final TextView messageText;

  public AbstractDevicesBinding(Object _bindingComponent, View _root,
      RecyclerView deviceList, ImageView scanIcon, BorderlessButton cancelButton,
      TextView statusText, ImageView statusIcon, Button retryButton,
      LinearProgressIndicator progressIndicator, Button doneButton, TextView messageText) {
    // Passes 0 as the base class's third argument, as AbstractPermissionsBinding does. The
    // bindings that carry an included HearingCalibrationHeaderBinding pass 1.
    super(_bindingComponent, _root, 0);
    this.deviceList = deviceList;
    this.scanIcon = scanIcon;
    this.cancelButton = cancelButton;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.retryButton = retryButton;
    this.progressIndicator = progressIndicator;
    this.doneButton = doneButton;
    this.messageText = messageText;
  }
}
