/*
 * Value pair of a LandingViewState and an optional current profile, with equality, hashing and
 * text form built from both.
 */
package app.landing;

import com.telvaza.aspen.ProfileData;

import app.util.Assertions;

public final class ViewState {
    public final ProfileData currentProfile;
    public final LandingViewState landingViewState;

    public ViewState(LandingViewState landingViewState, ProfileData profileData) {
        Assertions.checkParameterNotNull("landingViewState", landingViewState);
        this.landingViewState = landingViewState;
        this.currentProfile = profileData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        // landingViewState is compared by reference, while the profile uses Assertions.areEqual so
        // that a null profile can be matched.
        if (this.landingViewState != viewState.landingViewState) {
            return false;
        }
        return Assertions.areEqual(this.currentProfile, viewState.currentProfile);
    }

    @Override
    public int hashCode() {
        // A null profile adds 0, so the hash is then 31 times the state's hash.
        int hashCode = this.landingViewState.hashCode() * 31;
        ProfileData profileData = this.currentProfile;
        return hashCode + (profileData == null ? 0 : profileData.hashCode());
    }

    @Override
    public String toString() {
        return "ViewState(landingViewState=" + this.landingViewState + ", currentProfile=" + this.currentProfile + ')';
    }
}
