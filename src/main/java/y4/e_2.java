package y4;

import java.util.HashMap;
import java.util.Map;

/** Refers to a Java class; b maps function classes to their arity. */
public final class e_2 implements e5.b_2 {
    public static final Map<Class<?>, Integer> b = new HashMap<>();
    public final Class<?> a;

    public e_2(Class<?> a) {
        this.a = a;
    }
}
