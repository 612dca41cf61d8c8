/*
 * Read once when the class loads and boxed as an Integer.
 */
package platform;

import android.os.Build;

/** The Android API level the app runs on. */
public final class PlatformInfo {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
