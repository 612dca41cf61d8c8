/*
 * Abstract item binding that keeps an image view and a button as public final fields and always
 * passes 0 as the third base-constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import binding.BindingBase;

public abstract class ButtonItemBinding extends BindingBase {
    public final Button button;
    public final ImageView image;

    public ButtonItemBinding
    (
        Object bindComponent,
        View rootView,
        ImageView image,
        Button button
    )
    {
        super(bindComponent, rootView, 0);
        this.image = image;
        this.button = button;
    }
}
