/*
 * Checks the data-binding classes the way the screens reach them: through DataBindingUtil and the
 * app's DataBinderMapperImpl, inflating real layouts under the app theme. Most tests assert that a
 * binding's fields hold the views with the expected ids, and that an included layout gets its own
 * binding object. Other tests show that the mapper rejects a root whose tag is missing or not the
 * form it knows, and that executePendingBindings clears pending work which invalidateAll then asks
 * for again. Static binders that look up a panel in an existing view tree are also checked,
 * including the NullPointerException that names the missing id.
 */
package app.databinding;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.telvaza.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The app's bindings as the screens get them: through DataBindingUtil, which finds the app's
 * mapper by name.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PersonalSound);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViews() {
        // attachToRoot is false, so the FrameLayout only supplies layout params. The binding
        // returned is the Impl subclass of LicenceItemBinding.
        LicenceItemBinding row = DataBindingUtil.inflate(inflater, R.layout.license_list_item, new FrameLayout(context), false);
        assertTrue(row instanceof LicenceItemBindingImpl);
        assertEquals(R.id.lib_name, row.libNameText.getId());
        assertEquals(R.id.lib_version, row.libVersionText.getId());
        assertSame(row.getRoot(), row.containerLayout);
        // getBinding on the root returns this same object, so the binding is registered on its
        // root view.
        assertSame(row, DataBindingUtil.getBinding(row.getRoot()));
    }

    @Test
    public void bindFindsTheLayoutFromTheRootTag() {
        // The layout is inflated with the plain inflater, not DataBindingUtil, so its root still
        // carries the layout tag that bind reads to choose the binding class.
        View view = inflater.inflate(R.layout.fragment_legal, null, false);
        AppInfoBinding binding = DataBindingUtil.bind(view);
        assertEquals(R.id.app_version, binding.versionText.getId());
        assertEquals(R.id.recycler_legal, binding.legalList.getId());
        // The root tag is cleared once the views are bound.
        assertNull(view.getTag());
    }

    @Test
    public void mapperChecksTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(context);
        // A view with no tag fails with a RuntimeException. A tag that names fragment_legal in a
        // form the mapper does not accept fails with IllegalArgumentException instead.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_legal));
        view.setTag("layout/fragment_legal_1");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_legal));
        // For dialog_custom_view the mapper returns null rather than throwing, and getLayoutId
        // gives 0 for its tag. The profile_list_item tag maps back to its layout id.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_custom_view));
        assertEquals(R.layout.profile_list_item, mapper.getLayoutId("layout/profile_list_item_0"));
        assertEquals(0, mapper.getLayoutId("layout/dialog_custom_view_0"));
    }

    @Test
    public void includedHeaderIsBoundThroughTheMapper() {
        // The calibration header is an included layout. Its field holds a
        // HearingCalibrationHeaderBindingImpl that the mapper created.
        AbstractOnboardingBinding onboarding = AbstractOnboardingBinding.inflate(inflater);
        assertTrue(onboarding.hearingCalibrationHeader instanceof HearingCalibrationHeaderBindingImpl);
        assertEquals(R.id.cancel_button, onboarding.hearingCalibrationHeader.cancelButton.getId());
        assertEquals(R.id.onboarding_view_pager, onboarding.onboardingPager.getId());

        AbstractHearingCalibrationBinding calibration = AbstractHearingCalibrationBinding.inflate(inflater);
        assertEquals(R.id.tone_heard_button, calibration.toneHeardButton.getId());
        assertEquals(R.id.tone_not_heard_button, calibration.toneNotHeardButton.getId());
        assertSame(calibration.getRoot(), calibration.coordinatorLayout);
    }

    @Test
    public void permissionBindingsKeepEachViewUnderItsName() {
        PermissionsBinding nearby = DataBindingUtil.inflate(inflater, R.layout.activity_permissions, null, false);
        // connectLaterButton does not match its id, permissions_connect_later, so the id check is
        // the only thing that ties that field to its view.
        assertEquals(R.id.permissions_nearby_dev_btn, nearby.permissionsNearbyDevBtn.getId());
        assertEquals(R.id.permissions_bt_btn, nearby.permissionsBtBtn.getId());
        assertEquals(R.id.permissions_bluetooth, nearby.permissionsBluetooth.getId());
        assertEquals(R.id.permissions_blocked_message, nearby.permissionsBlockedMessage.getId());
        assertEquals(R.id.permissions_connect_later, nearby.connectLaterButton.getId());

        AbstractPermissionsBinding legacy = DataBindingUtil.inflate(inflater, R.layout.activity_permissions_legacy, null, false);
        assertEquals(R.id.permissions_location_btn, legacy.permissionsLocationBtn.getId());
        assertEquals(R.id.permissions_location_serv_btn, legacy.permissionsLocationServBtn.getId());
        assertEquals(R.id.permissions_location_serv, legacy.permissionsLocationServ.getId());
        assertEquals(R.id.permissions_denied_message, legacy.permissionsDeniedMessage.getId());
        assertEquals(R.id.permissions_discl, legacy.permissionsDiscl.getId());
    }

    @Test
    public void pendingBindingsRunOnceAndInvalidateAllRequestsAnother() {
        // The same cycle runs for three layouts: nothing is pending after the first execute,
        // invalidateAll marks the binding dirty again, and a second execute clears it.
        for (int layout : new int[] {R.layout.profile_list_item_deleted, R.layout.fragment_profiles, R.layout.fragment_about_telvaza}) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            binding.executePendingBindings();
            assertFalse(binding.hasPendingBindings());
            binding.invalidateAll();
            assertTrue(binding.hasPendingBindings());
            binding.executePendingBindings();
            assertFalse(binding.hasPendingBindings());
        }
    }

    @Test
    public void profileRowsBindTheirHeaderAndGraph() {
        SwitchItemBinding row = DataBindingUtil.inflate(inflater, R.layout.profile_list_item, null, false);
        // profile_list_item yields a PersonalSoundProfileBinding, which is also a
        // SwitchItemBinding. Its nested header binding has no_current_profile_content as its
        // container.
        assertTrue(row instanceof PersonalSoundProfileBinding);
        assertEquals(R.id.no_current_profile_content, row.headerBinding.container.getId());
        assertEquals(R.id.personal_sound_toggle_button, row.switchButton.getId());
        // The graph binder takes the row's root and finds profile_graph under it.
        ScreenStatesBinding graph = ScreenStatesBinding.bindProfileGraph(row.getRoot());
        assertEquals(R.id.profile_graph, graph.middleView.getId());

        ProfileNameEditBindingBase edit = DataBindingUtil.inflate(inflater, R.layout.profile_list_item_edit, null, false);
        assertEquals(R.id.profile_name, edit.nameInput.getId());
        assertEquals(R.id.profile_name_input_layout, edit.nameInputLayout.getId());
    }

    @Test
    public void panelHoldersFindTheirViewsInTheHeadphonesTab() {
        // The headphones layout holds every panel at once, so each static bind below finds its
        // views under the same root.
        ActionBarBindingBase tab = DataBindingUtil.inflate(inflater, R.layout.fragment_headphones, null, false);
        View root = tab.getRoot();
        assertEquals(R.id.connect_headphones_button, DisconnectedNoSavedBinding.bind(root).connectHeadphonesButton.getId());
        assertEquals(R.id.headphones_reconnect_button, ConnectionStatesBinding.bindDisconnected(root).primaryButton.getId());
        assertEquals(R.id.headphones_anc_toggle_btn, HeadphonesConnectedBinding.bind(root).ancToggle.getId());
        // A view tree without the panel throws a NullPointerException whose message ends with the
        // name of the missing id.
        NullPointerException missing = assertThrows(NullPointerException.class, () -> HeadphonesConnectedBinding.bind(new FrameLayout(context)));
        assertTrue(missing.getMessage().endsWith("id/connected_container"));
    }
}
