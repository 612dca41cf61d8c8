package q4;

/** Small helpers: equality, launching a coroutine, the Java class behind a class reference. */
public final class f_2 {
    private f_2() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context,
                                                kotlin.jvm.functions.Function2 block, int mask) {
        return Assertions.launch(scope, context, block, mask);
    }

    public static Class<?> u(e5.b_2 kClass) {
        return ((y4.e_2) kClass).a;
    }

    public static Class<?> v(e5.b_2 kClass) {
        Class<?> c = u(kClass);
        if (!c.isPrimitive()) {
            return c;
        }
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(c, 1), 0).getClass();
    }
}
