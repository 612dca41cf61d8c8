/*
 * Wraps a WindowInsetsCompat and reads insets from it on demand, converting the library's Insets
 * into the app's InsetValues.
 */
package app.view;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.graphics.InsetValues;

/** A view's window insets: getInsets(type mask) and the bottom system-window inset. */
public final class WindowInsetsData {
    public final WindowInsetsCompat insets;

    public WindowInsetsData(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        // The sides are copied in left, top, right, bottom order.
        return new InsetValues(i.left, i.top, i.right, i.bottom);
    }

    public int getBottomInset() {
        // Reads only the system-bars insets, so other types such as the IME are not included.
        return insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
    }
}
