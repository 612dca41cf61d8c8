package j2;

import android.util.Log;

/** Log calls of the animation fetcher: a() is a debug mark, b() a warning. */
public final class b_2 {
    private b_2() {
    }

    public static void a() {
    }

    public static void b(String message) {
        Log.w("LOTTIE", message);
    }
}
