package com.google.gson.internal;

/** Makes one new object each call. */
public interface o_2 {
    Object c();
}
