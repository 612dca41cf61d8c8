/*
 * Wraps a native profile store. It looks up, lists, counts, renames, removes and saves profiles by
 * passing its stored pointer and arguments to AspenJNI. Returned pointers are wrapped in
 * ProfileData or ProfileDataList objects that own them. Ownership and delete follow the two-level
 * scheme shared with the IObservableProperty base, and observers are added through the inherited
 * base methods.
 */
package com.telvaza.aspen;

public class IProfileService extends IObservableProperty {
    private transient long swigCPtr;
    private transient boolean swigCMemOwnDerived;

    public IProfileService(long cPtr, boolean cMemoryOwn) {
        // Ownership of the base's upcast pointer is always true; only the derived pointer's
        // release depends on cMemoryOwn.
        super(AspenJNI.IProfileService_SWIGSmartPtrUpcast(cPtr), true);
        this.swigCMemOwnDerived = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(IProfileService obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public void swigSetCMemOwn(boolean own) {
        this.swigCMemOwnDerived = own;
        super.swigSetCMemOwn(own);
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwnDerived) {
                swigCMemOwnDerived = false;
                AspenJNI.delete_IProfileService(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
    }

    public static String getObservableEventProfileAdded() {
        return AspenJNI.IProfileService_getObservableEventProfileAdded();
    }

    public static String getObservableEventProfileRemoved() {
        return AspenJNI.IProfileService_getObservableEventProfileRemoved();
    }

    public static String getObservableEventProfileName() {
        return AspenJNI.IProfileService_getObservableEventProfileName();
    }

    public ProfileData getProfile(String profileId) {
        // When the lookup yields 0 the method returns null; otherwise the caller's ProfileData
        // owns and later releases the result.
        long cPtr = AspenJNI.IProfileService_getProfile(swigCPtr, this, profileId);
        return (cPtr == 0) ? null : new ProfileData(cPtr, true);
    }

    public ProfileDataList getProfiles() {
        // Unlike getProfile, no zero check is made, so a list wrapper is always created and owns
        // whatever pointer comes back.
        return new ProfileDataList(AspenJNI.IProfileService_getProfiles(swigCPtr, this), true);
    }

    public long numberOfProfiles() {
        return AspenJNI.IProfileService_numberOfProfiles(swigCPtr, this);
    }

    public void removeProfile(ProfileData profile) {
        AspenJNI.IProfileService_removeProfile(swigCPtr, this, ProfileData.getCPtr(profile), profile);
    }

    public void saveProfile(String name, long age, Gender gender, ICalibrationResult result) {
        // A null gender throws NullPointerException at swigValue before any native call, while a
        // null result is passed as pointer 0.
        AspenJNI.IProfileService_saveProfile(swigCPtr, this, name, age, gender.swigValue(), ICalibrationResult.getCPtr(result), result);
    }

    public ProfileData setProfileName(ProfileData profile, String name) {
        // The result is a separate ProfileData built from the returned pointer, or null when it is
        // 0; this code does not update the profile passed in.
        long cPtr = AspenJNI.IProfileService_setProfileName(swigCPtr, this, ProfileData.getCPtr(profile), profile, name);
        return (cPtr == 0) ? null : new ProfileData(cPtr, true);
    }
}
