/*
 * Creates objects without running any constructor, by calling a reflected allocateInstance method
 * on the held receiver object, as Gson's UnsafeAllocator asks.
 */
package app.profile;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

/** Allocation through Unsafe.allocateInstance. */
public final class UnsafeInstanceAllocator extends UnsafeAllocator {
    public final Method allocateInstance;
    public final Object unsafe;

    public UnsafeInstanceAllocator(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // No constructor runs, so every field holds its default value; exceptions thrown inside
        // the call come back wrapped in InvocationTargetException.
        return (T) allocateInstance.invoke(unsafe, c);
    }
}
