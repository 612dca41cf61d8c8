/*
 * Converts between Class objects and ModelClass references.
 */
package app.profile;

/** Class lookups. */
public final class ModelClasses {
    private ModelClasses() {
    }

    public static ModelClass of(Class<?> c) {
        return new JavaModelClass(c);
    }

    /** The Java class behind a class reference. */
    public static Class<?> javaClass(ModelClass modelClass) {
        // Throws ClassCastException for any ModelClass not made by of.
        return ((JavaModelClass) modelClass).jClass;
    }

    /** The Java class behind a class reference, boxed where it is primitive. */
    public static Class<?> javaObjectType(ModelClass modelClass) {
        Class<?> c = javaClass(modelClass);
        if (!c.isPrimitive()) {
            return c;
        }
        // The default element of a one-slot primitive array boxes to its wrapper; e.g. int gives
        // Integer. void is primitive too, but Array.newInstance rejects it.
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(c, 1), 0).getClass();
    }
}
