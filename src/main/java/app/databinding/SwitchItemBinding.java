/*
 * Abstract binding for a switch row that holds an included header binding, a switch button, a
 * divider, a text view and the row layout. Each is also exposed under a second field name that
 * refers to the same object, and the constructor passes the fixed VARIANT_ID to the base class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvaza.app.customviews.ApsSwitchButton;

import binding.BindingBase;
import app.navigation.IncludedLayoutBinding;

public abstract class SwitchItemBinding extends BindingBase {
    /**
     * Always 0, because the static block assigns 0 twice before storing it.
     */
    public static final int VARIANT_ID;
    public final View divider;
    public final IncludedLayoutBinding header;
    public final ConstraintLayout mainLayout;
    public final ApsSwitchButton switchButton;
    public final TextView text;
    /** The same views under the names the profile list and the row binding read. */
    public final IncludedLayoutBinding headerBinding;
    public final View dividerView;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    static {
        int i = 0;
        i = 0;
        VARIANT_ID = i;
    }

    public SwitchItemBinding
    (
        Object bindComponent,
        View rootView,
        IncludedLayoutBinding header,
        ApsSwitchButton switchButton,
        View divider,
        TextView text,
        ConstraintLayout cl_container
    )
    {
        // Callers must pass the views as header, switch, divider, text, layout, which is not the
        // field declaration order; a swap of divider and text still compiles when the divider
        // argument is a TextView.
        super(bindComponent, rootView, VARIANT_ID);
        this.header = header;
        this.switchButton = switchButton;
        this.divider = divider;
        this.text = text;
        this.mainLayout = cl_container;
        // The second set of names is filled from the same parameters, so each pair, such as header
        // and headerBinding, always refers to one object.
        this.headerBinding = header;
        this.dividerView = divider;
        this.rootLayout = cl_container;
        this.titleText = text;
    }
}
