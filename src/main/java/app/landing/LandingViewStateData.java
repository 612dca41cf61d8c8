/*
 * Immutable snapshot of the landing screen, holding the current profile, the profile count, the
 * connection flag and the saved headphone name. copy builds a modified instance by choosing, field
 * by field, between the source and the arguments. equals, hashCode and toString cover those four
 * fields.
 */
package app.landing;

import com.telvaza.aspen.ProfileData;

import app.util.Assertions;

public final class LandingViewStateData {
    public final boolean connected;
    public final ProfileData currentProfile;
    public final int numProfiles;
    public final String savedHeadphone;
    /** The saved headphones' name, as the personal-sound tab reads it. */
    public final String deviceName;

    public LandingViewStateData(ProfileData profileData, int numProfiles, boolean connected, String savedHeadphone) {
        this.currentProfile = profileData;
        this.numProfiles = numProfiles;
        this.connected = connected;
        this.savedHeadphone = savedHeadphone;
        // deviceName always mirrors savedHeadphone, so comparing savedHeadphone in equals and
        // hashCode also covers it.
        this.deviceName = savedHeadphone;
    }

    // Each set bit in mask keeps the corresponding value of the source instance.
    public static LandingViewStateData copy(LandingViewStateData landingViewStateData, ProfileData profileData, int numProfiles, boolean connected, String savedHeadphone, int mask) {
        // The bits map 1 to currentProfile, 2 to numProfiles, 4 to connected and 8 to
        // savedHeadphone. For example, mask 13 (1+4+8) keeps all of these except numProfiles,
        // which comes from the argument.
        if ((mask & 1) != 0) {
            profileData = landingViewStateData.currentProfile;
        }
        if ((mask & 2) != 0) {
            numProfiles = landingViewStateData.numProfiles;
        }
        if ((mask & 4) != 0) {
            connected = landingViewStateData.connected;
        }
        if ((mask & 8) != 0) {
            savedHeadphone = landingViewStateData.savedHeadphone;
        }
        // Throws on a null source even when mask is 0 and no field was read from it.
        landingViewStateData.getClass();
        return new LandingViewStateData(profileData, numProfiles, connected, savedHeadphone);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LandingViewStateData)) {
            return false;
        }
        LandingViewStateData landingViewStateData = (LandingViewStateData) obj;
        if (!Assertions.areEqual(this.currentProfile, landingViewStateData.currentProfile) || this.numProfiles != landingViewStateData.numProfiles || this.connected != landingViewStateData.connected || !Assertions.areEqual(this.savedHeadphone, landingViewStateData.savedHeadphone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ProfileData profileData = this.currentProfile;
        int savedHash = 0;
        // The result is ((31*profileHash + numProfiles)*31 + connectedBit)*31 + nameHash, with
        // null fields counting as 0. For a null profile, 2 profiles, connected and no name, that
        // gives ((0+2)*31+1)*31 = 1953.
        int hashCode = (Integer.hashCode(this.numProfiles) + ((profileData == null ? 0 : profileData.hashCode()) * 31)) * 31;
        boolean connected = this.connected;
        String str = this.savedHeadphone;
        if (str != null) {
            savedHash = str.hashCode();
        }
        return ((hashCode + (connected ? 1 : 0)) * 31) + savedHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LandingViewStateData(currentProfile=");
        sb.append(this.currentProfile);
        sb.append(", numProfiles=");
        sb.append(this.numProfiles);
        sb.append(", connected=");
        sb.append(this.connected);
        sb.append(", savedHeadphone=");
        sb.append(this.savedHeadphone);
        sb.append(')');
        return sb.toString();
    }
}
