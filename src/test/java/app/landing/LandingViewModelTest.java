/*
 * Tests for LandingViewModel, reached through a launched LandingActivity with profiles that
 * StandInAccess puts in the SDK. The first test feeds updateState each mix of current profile,
 * profile count, connection and headphone name, and reads the view state that comes out. The
 * second test shows that a profile is read back from its stored file by a new SDK manager. The
 * third test shows that the selected profile is kept in preferences and comes back after
 * refreshProfiles. It also shows that selectProfile ignores an unknown id and that
 * clearCurrentProfile removes the selection.
 */
package app.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.headphones.StandInHost;

import com.telvaza.app.features.landing.LandingActivity;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.ProfileData;
import com.telvaza.aspen.StandInAccess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandingViewModelTest {

    @After
    public void tearDown() {
        // Stops a live link's reader thread at the end of each test.
        StandInHost.dropLinkIfConnected();
    }

    private static LandingViewState stateFor(LandingViewModel vm, ProfileData current, int profiles, boolean connected, String headphones) {
        // The arguments are the current profile, the number of profiles, the connected flag and
        // the headphone name, in that order. The result is read back from landingState.
        vm.updateState(new LandingViewStateData(current, profiles, connected, headphones));
        return vm.landingState.getValue().landingViewState;
    }

    @Test
    public void viewStateFollowsHeadphonesConnectionAndProfiles() {
        String id = StandInAccess.addProfile("Mine");
        LandingActivity activity = StandInHost.launch();
        LandingViewModel vm = activity.getViewModel();
        vm.refreshProfiles();
        ProfileData profile = vm.findProfileById(id);

        // A null headphone name gives UNCONNECTED even with connected set to true. Once a name is
        // present, the connected flag, the current profile and a count of 0 or 1 pick among the
        // other five states.
        assertEquals(LandingViewState.UNCONNECTED, stateFor(vm, profile, 1, true, null));
        assertEquals(LandingViewState.DISCONNECTED_HAS_CURRENT_PROFILE, stateFor(vm, profile, 1, false, "Buds"));
        assertEquals(LandingViewState.DISCONNECTED_NO_CURRENT_PROFILE, stateFor(vm, null, 1, false, "Buds"));
        assertEquals(LandingViewState.CONNECTED_NO_PROFILES, stateFor(vm, null, 0, true, "Buds"));
        assertEquals(LandingViewState.CONNECTED_HAS_PROFILES_NO_CURRENT, stateFor(vm, null, 1, true, "Buds"));
        assertEquals(LandingViewState.CONNECTED_HAS_PROFILES_HAS_CURRENT, stateFor(vm, profile, 1, true, "Buds"));
    }

    @Test
    public void savedProfileComesBackFromANewSdkManagerAfterARestart() {
        String id = StandInAccess.addProfile("Kept");
        // A restart: the SDK's manager goes with the process; a new one on the same directory has only the file.
        String dir = System.getProperty("ASPEN_CONFIG_DIRECTORY");
        // The real directory is restored before launch, so the view model reads from the directory
        // the profile was saved in.
        System.setProperty("ASPEN_CONFIG_DIRECTORY", dir + "-other-process");
        Aspen.getManager();
        System.setProperty("ASPEN_CONFIG_DIRECTORY", dir);

        LandingViewModel vm = StandInHost.launch().getViewModel();
        vm.refreshProfiles();
        ProfileData profile = vm.findProfileById(id);
        assertEquals("Kept", profile.getName());
        // The graph comes back too: the third value on the right side is 35.
        assertEquals(35f, profile.getProfileGraph().getRight().get(2), 0.01f);
    }

    @Test
    public void selectedProfileIsKeptInPreferences_unknownIdChangesNothing_clearForgetsIt() {
        String id = StandInAccess.addProfile("Kept");
        LandingViewModel vm = StandInHost.launch().getViewModel();
        vm.refreshProfiles();

        LandingViewModel.selectProfile(vm, id);
        // Resetting the state before the refresh shows that the selection comes from preferences,
        // not from memory.
        vm.updateState(new LandingViewStateData(null, 0, false, null));
        vm.refreshProfiles();
        assertEquals(id, vm.state.currentProfile.getId());

        // An id with no matching profile leaves the current profile as it was.
        LandingViewModel.selectProfile(vm, "no-such-id");
        assertEquals(id, vm.state.currentProfile.getId());

        // After clearing, a refresh finds no stored selection and leaves the current profile null.
        LandingViewModel.clearCurrentProfile(vm);
        vm.refreshProfiles();
        assertNull(vm.state.currentProfile);
    }
}
