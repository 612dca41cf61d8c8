/*
 * Formats timestamps for the profile screens; the class cannot be instantiated.
 */
package app.format;

import android.content.Context;
import android.text.format.DateUtils;

/** Text formats of the profile screens. */
public final class DateFormats {
    private DateFormats() {
    }

    /** The date (with year) of a timestamp in milliseconds, in the user's locale. */
    public static CharSequence formatTimestamp(long timestamp, Context context) {
        // The flags are combined with bitwise or; FORMAT_SHOW_TIME is not among them, so the time
        // of day is left out.
        return DateUtils.formatDateTime(context, timestamp, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
}
