/*
 * Static pass-throughs to the platform's styled-attribute APIs.
 */
package resources;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/** Styled attribute reading. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    /**
     * The caller owns the returned TypedArray and must recycle it after reading.
     */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    public static int getDimensionPixelSize(Context context, TypedArray attributes, int index, int defaultValue) {
        // The size is rounded to whole pixels, at least 1 for any non-zero dimension; defaultValue
        // is returned when the attribute is absent.
        return attributes.getDimensionPixelSize(index, defaultValue);
    }
}
