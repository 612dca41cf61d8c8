package j2;

import java.io.Closeable;

/** Closes a stream, ignoring failures. */
public final class f_2 {
    private f_2() {
    }

    public static void b(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // Nothing can be done about a failed close.
            }
        }
    }
}
