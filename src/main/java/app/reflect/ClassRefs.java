/*
 * Wraps Reflection.getOrCreateKotlinClass so Java code can pass a KClass where a Kotlin API asks
 * for one; the private constructor keeps it static-only.
 */
package app.reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class, as ViewModelLazy takes it.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass get(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
