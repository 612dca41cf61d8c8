/*
 * Holds one profile as a native object. The full constructor builds it from an id, name, gender,
 * timestamps and a ProfileGraph, and each getter reads one field back through AspenJNI. Ownership
 * follows the flag scheme in which delete frees native memory only when owned, and swigRelease
 * hands the pointer to another owner.
 */
package com.telvaza.aspen;

public class ProfileData {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;

    public ProfileData(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ProfileData obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Returns 0 for null and throws for a non-owning object. Otherwise ownership is cleared first,
     * so delete only zeroes this wrapper and the native profile survives for the new owner.
     */
    public static long swigRelease(ProfileData obj) {
        long ptr = 0;
        if (obj != null) {
            if (!obj.swigCMemOwn) {
                throw new RuntimeException("Cannot release ownership as memory is not owned");
            }
            ptr = obj.swigCPtr;
            obj.swigCMemOwn = false;
            obj.delete();
        }
        return ptr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                AspenJNI.delete_ProfileData(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    public ProfileData(String id, String name, Gender gender, long createdTimestamp, ProfileGraph graph, long lastUsedTimestamp) {
        // gender must be non-null because swigValue is called on it; a null graph is passed as
        // pointer 0.
        this(AspenJNI.new_ProfileData(id, name, gender.swigValue(), createdTimestamp, ProfileGraph.getCPtr(graph), graph, lastUsedTimestamp), true);
    }

    public long getCreatedTimestamp() {
        return AspenJNI.ProfileData_getCreatedTimestamp(swigCPtr, this);
    }

    public Gender getGender() {
        return Gender.swigToEnum(AspenJNI.ProfileData_getGender(swigCPtr, this));
    }

    public String getId() {
        return AspenJNI.ProfileData_getId(swigCPtr, this);
    }

    public long getLastUsedTimestamp() {
        return AspenJNI.ProfileData_getLastUsedTimestamp(swigCPtr, this);
    }

    public String getName() {
        return AspenJNI.ProfileData_getName(swigCPtr, this);
    }

    public ProfileGraph getProfileGraph() {
        // The graph wrapper is created with ownership false, so its delete or finalize only zeroes
        // its own field and never frees the native graph.
        return new ProfileGraph(AspenJNI.ProfileData_getProfileGraph(swigCPtr, this), false);
    }

    public boolean idEquals(ProfileData other) {
        // Compares through the native id check rather than Java equals; a null other is passed as
        // pointer 0.
        return AspenJNI.ProfileData_idEquals(swigCPtr, this, ProfileData.getCPtr(other), other);
    }
}
