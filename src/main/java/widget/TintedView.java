/*
 * iconTint and iconState are plain public fields, both null until a caller sets them; the
 * constructor only passes the context up.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatCheckBox;

/** A check box with its icon tint and the state the tint is picked for. */
public class TintedView extends AppCompatCheckBox {
    public ColorStateList iconTint;
    public int[] iconState;

    public TintedView(Context context) {
        super(context);
    }
}
