package com.google.gson.internal;

import java.lang.reflect.Method;

/** Allocation through ObjectInputStream.newInstance. */
public final class v_2 extends g.b_2 {
    public final Method newInstance;

    public v_2(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object q(Class<?> c) throws Exception {
        return newInstance.invoke(null, c, Object.class);
    }
}
