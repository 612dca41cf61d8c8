package com.telvaza.app.features.eq;

/**
 * Empty subclass whose only content is its generic type argument, an array of
 * StoredDeviceSettings.
 */
public final class EQLocalStorage$topListType$1 extends k4.a_2<EQLocalStorage$StoredDeviceSettings[]> {
}
