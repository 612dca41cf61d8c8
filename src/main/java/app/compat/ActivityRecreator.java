/*
 * Each lookup runs once, when the class loads, and any failure becomes null, so callers must
 * null-check a member before using it.
 */
package app.compat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The framework members an activity recreation reaches by reflection; each is null where it cannot
 * be found.
 */
public final class ActivityRecreator {
    /**
     * Must stay declared before the method lookups below: static fields initialize in source
     * order, and method() returns null while this is still unset.
     */
    public static final Class<?> activityClass = find("android.app.ActivityThread");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field threadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method tokenFieldAlt = method("performStopActivity", 3);
    public static final Method threadFieldAlt = method("performStopActivity", 2);
    public static final Method relaunchMethod = method("requestRelaunchActivity", 9);

    private ActivityRecreator() {
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            // Throwable is caught, so linkage errors as well as ClassNotFoundException end in
            // null.
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method method(String name, int parameterCount) {
        if (activityClass == null) {
            return null;
        }
        for (Method m : activityClass.getDeclaredMethods()) {
            // Matching uses only the name and the parameter count, not the parameter types; the
            // first match in getDeclaredMethods order is returned.
            if (m.getName().equals(name) && m.getParameterTypes().length == parameterCount) {
                m.setAccessible(true);
                return m;
            }
        }
        return null;
    }
}
