/*
 * Replaces whatever profile StandInSdk's headset holds with a new one carrying the given id and
 * name and a fixed three-point graph. The profile is put on the headset directly and is never
 * saved to StandInSdk's profile store.
 */
package com.telvaza.aspen;

/**
 * Test access: puts a profile on the stand-in headphones that the phone's store does not hold.
 */
public final class HeadsetProfiles {

    private HeadsetProfiles() {
    }

    public static void putNewProfile(String id, String name) {
        StandInSdk.Profile profile = new StandInSdk.Profile();
        profile.id = id;
        profile.name = name;
        profile.graph = new StandInSdk.Graph(new float[] {5f, 10f, 15f}, new float[] {5f, 10f, 15f}, new int[] {500, 1000, 2000});
        StandInSdk.get().headset.profile = profile;
    }
}
