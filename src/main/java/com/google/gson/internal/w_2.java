package com.google.gson.internal;

/** Used when no allocation method can be reached: every allocation fails. */
public final class w_2 extends g.b_2 {
    @Override
    public Object q(Class<?> c) {
        throw new UnsupportedOperationException("Cannot allocate " + c);
    }
}
