/*
 * Inflates fragment_telvaza and binds its panels: the status panel, the no-profiles and
 * no-current-profile panels, and the current profile card with its EQ card. Four panel containers
 * are registered with the transitioner, and bindStatus moves it to the status panel. Click and
 * toggle listeners are installed once in the constructor. bindCurrentProfile reuses the same
 * profileToggleListener, so a programmatic check-state change never reaches it. The connection
 * banner is a separate view; both bindStatus and the observer for kind 4 update it through show.
 */
package app.equalizer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bluetooth.BluetoothConnectionManager;
import app.databinding.ConnectionStatesBinding;
import app.databinding.ProfileEqualizerBinding;
import app.databinding.ScreenStatesBinding;
import app.headphones.ViewGroupTransitioner;
import app.landing.ConnectionState;
import app.landing.LandingViewState;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.eq.EQToggleableCard;
import com.telvaza.aspen.IDeviceService;
import com.telvaza.aspen.IEqualizerCapability;
import com.telvaza.aspen.ProfileData;

/**
 * The views of the personal sound tab: a status panel (no headphones / disconnected), the "no
 * profiles" and "no current profile" panels and the current profile card with the EQ card. The
 * transitioner shows one panel at a time.
 */
public final class EqualizerView extends EqualizerPanel {
    public final EqualizerActions actions;
    public final ProfileActions profileActions;
    public final boolean eqEnabled;
    public final Panel screenBinding;
    public final ScreenStatesBinding statusBinding;
    public final Panel buttonBinder;
    public final Panel noProfilesBinding;
    public final ConnectionStatesBinding noCurrentBinding;
    public final ProfileEqualizerBinding profileBinding;
    public final EQToggleableCard eqToggleCard;
    public final Banner connectionStatus;
    /**
     * Its scrollViews list holds the four panel containers, in the order the constructor adds
     * them.
     */
    public final ViewGroupTransitioner transitioner = new ViewGroupTransitioner(1);
    public final ProfileToggleListener profileToggleListener;

    public EqualizerView(LayoutInflater inflater, ViewGroup parent, EqualizerActions actions, ProfileActions profileActions, boolean eqEnabled) {
        super(actions);
        this.actions = actions;
        this.profileActions = profileActions;
        this.eqEnabled = eqEnabled;
        // attachToRoot is false, so parent only supplies layout params; the caller attaches the
        // returned root.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_telvaza, parent, false);
        // Wraps the whole root with no button, unlike the other Panel instances.
        this.screenBinding = new Panel(root, null);
        this.statusBinding = ScreenStatesBinding.bindEmptyState(root);
        // Wraps only the status panel's action button, with no root; bindStatus changes its text.
        this.buttonBinder = new Panel(null, (Button) statusBinding.actionButton);
        // These ids must exist in fragment_telvaza. If findViewById returns null, the listener
        // setup below throws NullPointerException.
        this.noProfilesBinding = new Panel((ConstraintLayout) root.findViewById(R.id.telvaza_no_profiles_container), (Button) root.findViewById(R.id.telvaza_no_profiles_button));
        this.noCurrentBinding = ConnectionStatesBinding.bindNoCurrentProfiles(root);
        this.profileBinding = ProfileEqualizerBinding.bind(root);
        this.eqToggleCard = profileBinding.eqCard;
        this.connectionStatus = new Banner((TextView) root.findViewById(R.id.telvaza_connection_banner));
        // The panels are registered in this order: status, no profiles, no current profile,
        // current profile. bindStatus passes the first of them to transitionTo.
        transitioner.scrollViews.add((ViewGroup) statusBinding.footerView);
        transitioner.scrollViews.add(noProfilesBinding.root);
        transitioner.scrollViews.add(noCurrentBinding.bodyText);
        transitioner.scrollViews.add(profileBinding.currentContainer);

        // Calibration starts from the "no profiles", "new personal sound" and "add" buttons; the
        // activate button turns on the first stored profile.
        noProfilesBinding.button.setOnClickListener(new ClickListener(this, 0));
        ((View) noCurrentBinding.secondaryView).setOnClickListener(new ClickListener(this, 1));
        // The int tells the shared ClickListener class which of the four actions this button runs.
        profileBinding.addNewProfileButton.setOnClickListener(new ClickListener(this, 2));
        noCurrentBinding.primaryButton.setOnClickListener(new ClickListener(this, 3));
        // Kept in a field because bindCurrentProfile must reattach this same instance after
        // changing the check state.
        this.profileToggleListener = new ProfileToggleListener(this, 0);
        profileBinding.personalSoundToggle.setOnCheckedChangeListener(profileToggleListener);
        eqToggleCard.setSwitchOnChangedListener(new ProfileToggleListener(this, 1));
        // ScrollListener takes its kind first and the view second, the reverse of ClickListener
        // and ProfileToggleListener.
        profileBinding.profileScrollView.setOnScrollChangeListener(new ScrollListener(0, this));
    }

    /**
     * Shows the status panel for no saved headphones or disconnected headphones without a current
     * profile, with the progress and banner of a running connection attempt.
     */
    public final void bindStatus(LandingViewState type, ConnectionState connectionState, String deviceName) {
        // Every LandingViewState other than UNCONNECTED, not only a disconnected one, gets the
        // disconnected texts below.
        transitioner.transitionTo((ViewGroup) statusBinding.footerView);
        boolean unconnected = type == LandingViewState.UNCONNECTED;
        statusBinding.titleText.setText(unconnected ? R.string.telvaza_empty_state_header : R.string.telvaza_disconnected_header);
        // deviceName fills only the disconnected text; a null name is formatted as the word null.
        statusBinding.subtitleText.setText(unconnected
                ? statusBinding.subtitleText.getResources().getString(R.string.telvaza_empty_state_text)
                : statusBinding.subtitleText.getResources().getString(R.string.telvaza_disconnected_text, deviceName));
        ((Button) buttonBinder.button).setText(unconnected ? R.string.telvaza_empty_state_connect_button : R.string.telvaza_disconnected_menu_button);
        ((View) statusBinding.progressBar).setVisibility(connectionState == ConnectionState.CONNECTING ? View.VISIBLE : View.GONE);
        // The progress bar above and the banner follow the same state, so a CONNECTING state shows
        // both at once.
        connectionStatus.show(connectionState);
    }

    /**
     * Fills the current profile card. The switch follows the processing flag without sending it
     * back to the headphones; the EQ switch follows the headphones' equalizer.
     */
    public final void bindCurrentProfile(ProfileEqualizerBinding binding, ProfileData profile, boolean processing) {
        // profile must not be null; getName is called on it without a check.
        binding.profileName.setText(profile.getName());
        // The order matters: detach, set, reattach. Setting the check state first would fire
        // profileToggleListener as if the user had toggled the switch.
        binding.personalSoundToggle.setOnCheckedChangeListener(null);
        binding.personalSoundToggle.setChecked(processing);
        binding.personalSoundToggle.setOnCheckedChangeListener(profileToggleListener);
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance();
        IDeviceService deviceService = connectionManager.deviceService;
        // If the headphones are not connected, lack the capability or return no capability, the EQ
        // switch keeps whatever state it last had.
        if (connectionManager.isConnected() && deviceService != null && deviceService.supportsEqualizerCapability()) {
            IEqualizerCapability equalizerCapability = deviceService.getEqualizerCapability();
            if (equalizerCapability != null) {
                eqToggleCard.setIsEqActive(equalizerCapability.isActivated());
            }
        }
    }

    /** The EQ card can be used only while the personal sound processing is on. */
    public final void setToggleEnabled(boolean enabled) {
        // The card's own connected value is passed back unchanged, so between calls only
        // forcedDisabled differs.
        eqToggleCard.forcedDisabled = !enabled;
        eqToggleCard.setIsConnected(eqToggleCard.connected);
    }

    /** A panel root and its main button. */
    public static final class Panel {
        public final ConstraintLayout root;
        public final Button button;

        public Panel(ConstraintLayout root, Button button) {
            this.root = root;
            this.button = button;
        }
    }

    /** The connection banner: shown while connecting and after a failed attempt. */
    public static final class Banner {
        public final TextView text;

        public Banner(TextView text) {
            this.text = text;
        }

        /**
         * Only CONNECTING and CONNECTION_FAILED show the banner, each with its own text. Every
         * other state, and null, hides it.
         */
        public final void show(ConnectionState state) {
            if (state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTION_FAILED) {
                text.setText(state == ConnectionState.CONNECTING ? R.string.telvaza_banner_connecting : R.string.telvaza_banner_failed);
                text.setVisibility(View.VISIBLE);
            } else {
                text.setVisibility(View.GONE);
            }
        }
    }
}
