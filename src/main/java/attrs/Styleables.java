/*
 * Exposes the library's progress-indicator attribute array under an app-owned name, for reading
 * styled attributes.
 */
package attrs;

import com.freshnrebel.apps.personalsound.R;

/** Attribute sets read by the app's copies of widget styles. */
public final class Styleables {
    public static final int[] PROGRESS_INDICATOR = R.styleable.BaseProgressIndicator;

    private Styleables() {
    }
}
