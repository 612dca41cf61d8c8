/*
 * Allocates through a reflected static newInstance that takes the class and Object.class, so only
 * Object's constructor runs and none of the class's own constructors.
 */
package app.profile;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

/** Allocation through ObjectInputStream.newInstance. */
public final class InputStreamAllocator extends UnsafeAllocator {
    public final Method newInstance;

    public InputStreamAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        return (T) newInstance.invoke(null, c, Object.class);
    }
}
