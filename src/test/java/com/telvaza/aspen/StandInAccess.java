/*
 * Test hooks into the StandInSdk singleton. addProfile seeds its profile store, and the headset
 * getters report the current state of the simulated headphones. The equalizer getters return
 * clones, so a caller that changes the returned arrays leaves the headphones' bands untouched.
 * Every call goes through StandInSdk.get(), so all tests in one process share and see the same
 * state.
 */
package com.telvaza.aspen;

import java.util.ArrayList;
import java.util.List;

/**
 * Test access to the stand-in headphones and profile store (package-private in the stand-in).
 */
public final class StandInAccess {
    public static final String SERVICE_UUID = StandInSdk.SUPPORTED_SERVICE_UUID;

    private StandInAccess() {
    }

    /** Stores a profile as a finished calibration would; returns its id. */
    public static String addProfile(String name) {
        StandInSdk.Graph graph = new StandInSdk.Graph(new float[] {10f, 20f, 30f}, new float[] {15f, 25f, 35f}, new int[] {500, 1000, 2000});
        // Saves with age 30, gender 0 and a fixed three-point graph. The id is assigned by the
        // store's save, so a caller learns it only from this return value.
        return StandInSdk.get().profiles.save(name, 30, 0, graph).id;
    }

    public static List<String> profileNames() {
        List<String> names = new ArrayList<>();
        for (StandInSdk.Profile profile : StandInSdk.get().profiles.all()) {
            names.add(profile.name);
        }
        return names;
    }

    /** Id of the profile the headphones hold, or null. */
    public static String headsetProfileId() {
        StandInSdk.Profile profile = StandInSdk.get().headset.profile;
        return profile == null ? null : profile.id;
    }

    public static boolean headsetProcessing() {
        return StandInSdk.get().headset.processing;
    }

    public static AncMode headsetAncMode() {
        // The headset keeps the ANC mode as a plain int, so it is turned into the enum here on
        // every call.
        return AncMode.swigToEnum(StandInSdk.get().headset.ancMode);
    }

    public static int[] headsetBatteryLevels() {
        return StandInSdk.get().headset.batteryLevels();
    }

    /** The equalizer bands the headphones play, and those they saved. */
    public static byte[] headsetEqualizer() {
        return StandInSdk.get().headset.equalizer.clone();
    }

    public static byte[] headsetSavedEqualizer() {
        return StandInSdk.get().headset.savedEqualizer.clone();
    }

    public static boolean headsetEqualizerActivated() {
        return StandInSdk.get().headset.equalizerActivated;
    }
}
