package app.helpers;

import android.app.Activity;
import android.content.Context;

import app.navigation.IncludedLayoutBinding;

import java.util.Arrays;
import java.util.List;

/**
 * The helpers the EQ tab and the profile list call under this name.
 */
public final class EqCurveState {
    private EqCurveState() {
    }

    public static CharSequence formatDate(long timestamp, Context context) {
        return app.format.EqCurveState.formatTimestamp(timestamp, context);
    }

    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }

    public static void hideKeyboard(Activity activity) {
        app.equalizer.EqCurveState.hideKeyboard(activity);
    }

    public static void applyVisibility(IncludedLayoutBinding binding, boolean visible, boolean animate) {
        app.equalizer.EqCurveState.setVisibilityAnimated(binding, visible, animate);
    }
}
