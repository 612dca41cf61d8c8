package com.google.gson.internal;

import java.lang.reflect.Method;

/** Allocation through ObjectStreamClass.newInstance with Object's constructor id. */
public final class u_2 extends g.b_2 {
    public final int constructorId;
    public final Method newInstance;

    public u_2(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object q(Class<?> c) throws Exception {
        return newInstance.invoke(null, c, constructorId);
    }
}
