package com.telvaza.app.features.eq;

/**
 * Empty subclass whose only content is its generic type argument, an array of
 * StoredDeviceSettings.
 */
public final class EQLocalStorage$topListType$1 extends com.google.gson.reflect.TypeToken<EQLocalStorage$StoredDeviceSettings[]> {
}
