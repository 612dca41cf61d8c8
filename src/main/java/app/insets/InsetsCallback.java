/*
 * One callback that turns a view's incoming insets and its starting padding into the returned
 * insets.
 */
package app.insets;

import android.view.View;

import app.layout.RelativePadding;
import app.view.WindowInsetsData;

/** Applies window insets to a view, given the view's padding before any insets. */
public interface InsetsCallback {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets, RelativePadding initialPadding);
}
