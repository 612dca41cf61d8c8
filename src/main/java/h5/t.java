package h5;

/** A status message that the app shows to the user in its snackbar. */
public abstract class t {

    /** Rethrows the failure a coroutine was resumed with, if any. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
