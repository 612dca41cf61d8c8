/*
 * Allocates through a reflected static newInstance that takes the class and a constructor id, the
 * id given at construction.
 */
package app.profile;

import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Method;

/** Allocation through ObjectStreamClass.newInstance with Object's constructor id. */
public final class StreamClassAllocator extends UnsafeAllocator {
    public final int constructorId;
    public final Method newInstance;

    public StreamClassAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(Class<T> c) throws Exception {
        // The same id is passed for every class, so each allocation runs that one constructor.
        return (T) newInstance.invoke(null, c, constructorId);
    }
}
