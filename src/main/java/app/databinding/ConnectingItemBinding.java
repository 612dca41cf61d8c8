/*
 * Abstract row binding that holds a name text view, a linear progress indicator, a headphone image
 * and the row's ConstraintLayout as public final fields. The constructor takes the views in a
 * different order from the field declarations and hands the fixed VARIANT_ID to the base
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import binding.BindingBase;

public abstract class ConnectingItemBinding extends BindingBase {
    /**
     * Always 0, because the static block assigns 0 twice before storing it, so every instance
     * passes 0 to the base constructor.
     */
    public static final int VARIANT_ID;
    public final TextView audioDeviceName;
    public final LinearProgressIndicator connectProgressBar;
    public final ImageView headphone;
    public final ConstraintLayout rowContainer;

    static {
        int i = 0;
        i = 0;
        VARIANT_ID = i;
    }

    public ConnectingItemBinding
    (
        Object bindComponent,
        View rootView,
        TextView audioDeviceName,
        LinearProgressIndicator connectProgressBar,
        ConstraintLayout row,
        ImageView headphone
    )
    {
        super(bindComponent, rootView, VARIANT_ID);
        this.audioDeviceName = audioDeviceName;
        this.connectProgressBar = connectProgressBar;
        // The parameter named row lands in rowContainer, so callers pass the row layout fifth,
        // after the progress indicator.
        this.rowContainer = row;
        this.headphone = headphone;
    }
}
