package com.google.gson.internal;

import java.lang.reflect.Method;

/** Allocation through Unsafe.allocateInstance. */
public final class t extends g.b_2 {
    public final Method allocateInstance;
    public final Object unsafe;

    public t(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    public Object q(Class<?> c) throws Exception {
        return allocateInstance.invoke(unsafe, c);
    }
}
