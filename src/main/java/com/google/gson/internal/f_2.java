package com.google.gson.internal;

/** Source of object constructors for the holder that allocates without a constructor. */
public final class f_2 {
}
