/*
 * Lists the equalizer bands, each about an octave above the one before, so ordinal order matches
 * ascending frequency.
 */
package com.telvaza.app.features.eq;

/**
 * The nine equalizer bands in ascending order; hz is the band's centre frequency.
 */
public enum EqFrequency {
    F63HZ(63),
    F125HZ(125),
    F250HZ(250),
    F500HZ(500),
    F1KHZ(1000),
    F2KHZ(2000),
    F4KHZ(4000),
    F8KHZ(8000),
    F16KHZ(16000);

    public final int hz;

    EqFrequency(int hz) {
        this.hz = hz;
    }
}
