/*
 * Reads and writes the enum name as a string under one key in a private preferences file.
 */
package ui;

import android.content.Context;

/** The user's answer to the data-sharing consent, kept in the app's preferences. */
public enum ConsentStatus {
    UNDECIDED,
    DISAGREE;

    private static final String PREFERENCES = "user_preferences";
    private static final String KEY = "consent_status";

    public static ConsentStatus read(Context context) {
        // A missing key reads as UNDECIDED; a stored name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        return valueOf(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, UNDECIDED.name()));
    }

    public static void write(Context context, ConsentStatus status) {
        // apply writes to disk in the background, but later reads in this process see the new
        // value at once.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, status.name()).apply();
    }
}
