package app.profiles;

import com.telvaza.aspen.ProfileData;

/**
 * Wrapper class around the API-objects with added information for displaying stuff
 * Also allows keeping track of temporary variables between data updates (to any one of the properties) which would just get discarded if using API-object directly
 * (also hold temporary state - for example the unsaved name and validation error while the user is changing the profile name)
 */
@SuppressWarnings("WeakerAccess") public final class ProfileListObject
{
    /**
     * @param defaultsMask Bit 0 selects the default view type, bit 1 the default active state
     */
    public ProfileListObject(ListViewType listViewType, boolean isActive, ProfileData profileData, boolean isCurrent, int defaultsMask)
    {
        // updateProfiles passes 24 (binary 11000). Bits 0 and 1 are both clear, so neither default
        // applies and the given view type and active state are kept.
        if ((defaultsMask & 1) != 0)
        {
            listViewType = ListViewType.DEFAULT;
        }
        this.listViewType = listViewType;
        this.isActive = (defaultsMask & 2) != 0 ? false : isActive;
        this.profileData = profileData;
        this.unsavedName = null;
        this.validationError = null;
        this.isCurrent = isCurrent;
    }

    /**
     * Left mutable so click listeners and edit mode can switch a row's layout in place. The
     * adapter then rebinds that row.
     */
    public ListViewType listViewType;
    public final boolean isActive;
    public final ProfileData profileData;
    public String validationError;
    public String unsavedName;
    public final boolean isCurrent;

    /**
     * Equality goes by profile id only, ignoring view type and any unsaved edits.
     */
    @Override public boolean equals(Object obj)
    {
        if (!(obj instanceof ProfileListObject))
        {
            return false;
        }
        return profileData.idEquals(((ProfileListObject) obj).profileData);
    }

    @Override public int hashCode()
    {
        return profileData.hashCode();
    }

    @Override public String toString()
    {
        return "ProfileListObject(listViewType=" + listViewType + ", isActive=" + isActive + ", profileData=" + profileData + ", validationError="
                + validationError + ", unsavedName=" + unsavedName + ", isCurrent=" + isCurrent + ")";
    }
}
