/*
 * Wraps a Java Class; FUNCTION_ARITIES is one static, mutable map, shared by every instance, that
 * starts empty.
 */
package app.profile;

import java.util.HashMap;
import java.util.Map;

/** Refers to a Java class; FUNCTION_ARITIES maps function classes to their arity. */
public final class JavaModelClass implements ModelClass {
    public static final Map<Class<?>, Integer> FUNCTION_ARITIES = new HashMap<>();
    public final Class<?> jClass;

    public JavaModelClass(Class<?> jClass) {
        this.jClass = jClass;
    }
}
