/*
 * Builds snackbar configs from status messages; the Idle overload ignores the message's content
 * and always returns the volume-hint text with a null second value.
 */
package messages;

import android.content.res.Resources;

import com.freshnrebel.apps.personalsound.R;

import ui.Idle;
import ui.SnackBarConfig;

/**
 * Turns the app's status messages into the snackbar configs that show them.
 */
public final class MessageResolver {
    private MessageResolver() {
    }

    /** Idle: the hearing test runs at a fixed volume, so a volume key shows this hint. */
    public static SnackBarConfig resolve(Idle message, Resources resources) {
        // The string is read from resources at each call, so it follows the current
        // configuration's language.
        return new SnackBarConfig(resources.getString(R.string.hearing_calibration_volume_hint), null);
    }
}
