/*
 * Takes the same views as ButtonItemBinding and keeps second references to them; versionText and
 * actionButton are exactly the objects passed to super, so either name reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Base binding of the about screen: ButtonItemBinding's image and button under the names the
 * about screen reads (the logo image as versionText, the website button as actionButton).
 */
public abstract class AboutBindingBase extends ButtonItemBinding {
    public final ImageView versionText;
    public final Button actionButton;

    public AboutBindingBase(Object bindComponent, View rootView, ImageView image, Button button) {
        super(bindComponent, rootView, image, button);
        this.versionText = image;
        this.actionButton = button;
    }
}
