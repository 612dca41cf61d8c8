/*
 * Abstract binding for a licence list row that keeps the row layout and the library name and
 * version text views. Each view is stored twice, under two field names that always refer to the
 * same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

public abstract class LicenceItemBinding extends BindingBase {
    /**
     * Always 0, because the static block assigns 0 twice before storing it.
     */
    public static final int VARIANT_ID;
    public final ConstraintLayout container;
    public final TextView libName;
    public final TextView libVersion;
    /** The same views and constant under the names the licence list reads. */
    public static final int classMarker = 0;
    public final ConstraintLayout containerLayout;
    public final TextView libNameText;
    public final TextView libVersionText;

    static {
        int i = 0;
        i = 0;
        VARIANT_ID = i;
    }

    public LicenceItemBinding
    (
        Object bindComponent,
        View rootView,
        ConstraintLayout row,
        TextView libName,
        TextView libVersion
    )
    {
        // VARIANT_ID is fixed at 0, the same value as classMarker.
        super(bindComponent, rootView, VARIANT_ID);
        this.container = row;
        this.libName = libName;
        this.libVersion = libVersion;
        // The second set of names is assigned from the same parameters, so a reassignment through
        // either name cannot happen after construction because all six fields are final.
        this.containerLayout = row;
        this.libNameText = libName;
        this.libVersionText = libVersion;
    }
}
