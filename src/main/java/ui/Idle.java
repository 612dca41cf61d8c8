package ui;

import h5.t;

public final class Idle extends t {
    /**
     * A single shared instance; the class holds no state.
     */
    public static final Idle INSTANCE = new Idle();
}
