/*
 * Tracks connection and profile state for the landing screen and publishes it through LiveData and
 * StateFlow fields. Lifecycle callbacks drive it: onStart adds stateListener to the connection
 * manager's hub, and onResume refreshes the connected flag, hooks a PropertyListener onto the
 * profile service, reloads profiles and starts the two processors with ViewModelHolder listeners.
 * onStop detaches those listeners, and onCleared removes the observers from the shared services.
 * The file's own changes to state all go through updateState, which turns the four fields into one
 * LandingViewState and posts it only on change. selectProfile and clearCurrentProfile keep the
 * stored profile id in step with state.
 */
package app.landing

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.bluetooth.BluetoothConnectionManager
import com.freshnrebel.apps.personalsound.R
import app.bluetooth.SavedAudioDevice
import app.calibration.ConnectionEventHandler
import app.processors.DeviceCapabilityProcessor
import app.processors.EqualizerProcessor
import app.processors.RemoteProfileProcessor
import app.sorting.EntryValueComparator

import com.telvaza.aspen.AncMode
import com.telvaza.aspen.Aspen
import com.telvaza.aspen.ProfileData
import com.telvaza.aspen.ProfileDataList

import app.headphones.HeadphonesEventState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Backs the landing screen. It keeps a LandingViewStateData, derives a LandingViewState from it
 * for landingState, and stores the chosen profile id in the "key_shared_pref" preferences.
 */
class LandingViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * The constructor order is currentProfile, numProfiles, connected, savedHeadphone, as the copy
     * helper shows. So this starts with no profile, zero profiles, not connected and no saved
     * headphone, which updateState maps to UNCONNECTED.
     */
    @JvmField var state: LandingViewStateData = LandingViewStateData(null, 0, false, null)

    @JvmField val profiles: MutableLiveData<ProfileDataList> = MutableLiveData()
    /** The profiles screen's edit mode. */
    @JvmField val editMode: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * statusMessages is the same LiveData object as editMode, so a value set through either name
     * reaches observers of both. profileActive and processingEnabled, reconnectState and
     * connectionState, viewState and landingState, and noiseCancellation and ancMode pair up the
     * same way.
     */
    @JvmField val statusMessages : MutableLiveData<Boolean> = editMode
    @JvmField val processingEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val profileActive: MutableLiveData<Boolean> = processingEnabled
    @JvmField val connectionState : MutableLiveData<ConnectionState> = MutableLiveData()
    @JvmField val reconnectState: MutableLiveData<ConnectionState> = connectionState

    /**
     * Set once the profile observer is on the profile service. It stops repeated onResume calls
     * from adding it again and tells onCleared whether to remove it.
     */
    private var profileObserverAdded: Boolean = false
    @JvmField var deviceObserverAdded: Boolean = false

    /** Remote profiles the headset offers that are not stored here (the conflicting-profile dialog). */
    @JvmField val coroutineScope = MutableStateFlow(HeadphonesEventState())
    @JvmField val backgroundScope = MutableStateFlow(HeadphonesEventState())
    /** Volume events for the headphones tab. */
    @JvmField val serialScope = MutableStateFlow(HeadphonesEventState())
    /**
     * eventState and events are further names for the serialScope flow object.
     */
    @JvmField val eventState = serialScope
    @JvmField val events = serialScope

    /**
     * Starts as UNCONNECTED with no profile, matching what updateState derives from the initial
     * state, so an updateState with unchanged fields posts nothing.
     */
    @JvmField val landingState : MutableLiveData<ViewState> = MutableLiveData(ViewState(LandingViewState.UNCONNECTED, null))
    @JvmField val viewState = landingState

    @JvmField val ancMode: MutableLiveData<AncMode> = MutableLiveData(AncMode.UNDEFINED)
    @JvmField val noiseCancellation = ancMode
    /**
     * This throws while the view model is being constructed if EqualizerProcessor.instance is
     * still null, so the dispatcher must be set up first.
     */
    @JvmField val equalizerProcessor = EqualizerProcessor.instance
        ?: throw IllegalAccessException("EqualizerProcessor has not been initialized!")
    /**
     * Created lazily: this one with kind 0 in onResume for the profile service, and
     * deviceInfoObserver with kind 1 in registerDeviceInfoObserver for the device-info capability.
     */
    private var profileObserver: PropertyListener? = null
    @JvmField var deviceManager: SavedAudioDevice? = null
    private var deviceInfoObserver: PropertyListener? = null

    /**
     * Added to the connection manager's listener hub in onStart and removed in onStop, so it hears
     * events only between those callbacks.
     */
    private val stateListener = ConnectionEventHandler(1, this)

    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Taken once at construction, and bluetoothConnectionManager and connectionManager refer to
     * this same instance.
     */
    @JvmField val aspenController: BluetoothConnectionManager = BluetoothConnectionManager.getInstance()
    private val bluetoothConnectionManager = aspenController
    @JvmField val connectionManager = aspenController
    /**
     * These are two separate holders. eqStateListener becomes RemoteProfileProcessor's listener
     * and processingListener becomes DeviceCapabilityProcessor's; each is set in onResume and
     * cleared in onStop.
     */
    private val eqStateListener = ViewModelHolder(this)

    private val processingListener = ViewModelHolder(this)
    /** Set by the hidden About switch: the headphones tab then shows the volume level. */
    @JvmField var active = false

    override fun onResume(owner: LifecycleOwner) {
        val cm = BluetoothConnectionManager.getInstance()
        val connected = cm.isConnected
        // connected is refreshed first, so the checks below and any later ensureConnected see the
        // manager's current link.
        updateState(state.copy(connected = connected))

        // A CONNECTING status is settled only once cm.state is no longer 2: it becomes CONNECTED
        // if the manager reports a link and CONNECTION_FAILED otherwise. While cm.state is 2 it
        // stays CONNECTING.
        if (connectionState.value == ConnectionState.CONNECTING) {
            if (cm.state != 2) {
                connectionState.value =
                    if (cm.isConnected) ConnectionState.CONNECTED else ConnectionState.CONNECTION_FAILED
            }
        }

        // Without profile support the method returns here, so neither processor is started and
        // ancMode is not refreshed.
        if (!Aspen.getManager().supportsProfileService()) {
            Log.e(TAG, "Telvaza Personal Sound is not supported. Will not init profiles.")
            return
        } else {
            // The observer object and its registration are each made once, however often the
            // screen resumes.
            if (profileObserver == null) {
                profileObserver = PropertyListener(this, 0)
            }
            if (!profileObserverAdded) {
                Aspen.getManager().getProfileService().addObserver(profileObserver)
                profileObserverAdded = true
            }
            refreshProfiles()
        }

        // ancMode is read before the listener is assigned and start() is called.
        DeviceCapabilityProcessor.getInstance().apply {
            ancMode.value = DeviceCapabilityProcessor.getCurrentAncMode()
            listener = processingListener
            start()
        }

        RemoteProfileProcessor.getInstance().apply {
            listener = eqStateListener
            start()
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Only the processors' listeners are cleared, and onResume assigns them again before calling
     * start().
     */
    override fun onStop(owner: LifecycleOwner) {
        RemoteProfileProcessor.getInstance().apply {
            listener = null
        }
        DeviceCapabilityProcessor.getInstance().apply {
            listener = null
        }
        BluetoothConnectionManager.getInstance().listenerHub.listeners.remove(stateListener)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        bluetoothConnectionManager.listenerHub.listeners.add(stateListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onCleared() {
        // The shared services outlive this view model, so its observers are taken off them.
        if (profileObserverAdded) Aspen.getManager().getProfileService().removeObserver(profileObserver)
        // deviceService and its capability are null-checked, so nothing is removed when either is
        // gone.
        if (deviceObserverAdded) bluetoothConnectionManager.deviceService?.getDeviceInfoCapability()?.removeObserver(deviceInfoObserver)
    }

    /**
     * Returns without activating when not connected or when state has no current profile. A failed
     * activation, including a null profileCapability, is only logged, and state is not changed
     * either way.
     */
    fun activateCurrentProfile() {
        if (!ensureConnected()) return

        if (state.currentProfile == null) {
            Log.w(TAG, "Trying to activate current profile which is null")
            return
        }

        val success = bluetoothConnectionManager.deviceService.profileCapability?.activate(state.currentProfile!!.id) ?: false

        if (!success) {
            Log.w(TAG, "Activation of profile failed")
        }
    }

    /**
     * Activates by the given profile's id without touching state or the stored id; selectProfile
     * is what makes a profile current.
     */
    fun activateProfile(profileData: ProfileData) {
        if (!ensureConnected()) return

        val success = bluetoothConnectionManager.deviceService.profileCapability?.activate(profileData.id) ?: false

        if (!success) {
            Log.w(TAG, "Activation of profile failed")
        }
    }

    /**
     * Checks only state.connected, which onResume refreshes from the connection manager. A link
     * dropped since then still passes until state is updated.
     */
    fun ensureConnected(): Boolean {
        if (!state.connected) {
            Log.e(TAG, "activateProfile called when not connected, this is a bug!")
            return false
        }
        return true
    }

    /**
     * Deactivate the current active profile
     */
    fun deactivateProfile() {
        if (!ensureConnected()) return

        // As with activation, a missing capability counts as failure and is only logged.
        val success = bluetoothConnectionManager.deviceService.profileCapability?.deactivate() ?: false

        if (!success) {
            Log.w(TAG, "Deactivate of profile failed")
        }
    }

    /**
     * Scans the loaded list and returns the first profile whose id equals the argument. It returns
     * null when profiles has no value or nothing matches, and a null id matches only a profile
     * whose id is null.
     */
    fun findProfileById(id: String?): ProfileData? {
        profiles.value?.forEach { profileData ->
            if (profileData.id == id) {
                return profileData
            }
        }
        return null
    }

    /**
     * Reloads the profiles from the Aspen profile service and restores the current profile.
     */
    fun refreshProfiles() {
        val pvdl : ProfileDataList = Aspen.getManager().getProfileService().profiles

        // Lists of zero or one entries are left unsorted, since they are already in order.
        if (pvdl.size > 1) {
            val profileComparator = EntryValueComparator(3)
            pvdl.sortWith(profileComparator)
        }

        val profileList : ProfileDataList = pvdl
        for (profileData in profileList) {
            Log.v(TAG, "Aspen profile found: ${profileData.name}")
        }
        // profiles must be set before the stored id is looked up, because findProfileById searches
        // profiles.value. Setting LiveData's value requires the main thread, so this method must
        // run there.
        profiles.value = profileList

        // Set current profile from persistent storage
        val sharedPreferences: SharedPreferences? =
            getApplication<Application>().getSharedPreferences("key_shared_pref", Context.MODE_PRIVATE)
        val currentProfileId = sharedPreferences?.getString("key_current_profile_id", null)
        // A stored id that matches no loaded profile gives a null current profile, so a deleted
        // profile drops the selection while the stored id stays as it is.
        val currentProfile = findProfileById(currentProfileId)
        Log.d(TAG, "Current profile from persistent is: ${currentProfile?.name}")

        // processingEnabled changes only when the device service and its profile capability both
        // exist; otherwise it keeps its last value.
        bluetoothConnectionManager.deviceService?.profileCapability?.let {
            val enabled = it.processingOn()
            processingEnabled.value = enabled
        }

        // Profile and count go through a single updateState call, so the view state is derived
        // once from both.
        updateState(state.copy(currentProfile = currentProfile, numProfiles = profileList.size))

    }

    /**
     * Example: a saved headphone, connected, numProfiles 3 and no current profile give
     * CONNECTED_HAS_PROFILES_NO_CURRENT. The same with connected false gives
     * DISCONNECTED_NO_CURRENT_PROFILE whatever the count, and a null savedHeadphone gives
     * UNCONNECTED regardless of the rest.
     */
    fun updateState(newState: LandingViewStateData) {
        // state is stored before the view state is derived, so it changes even when nothing is
        // posted.
        state = newState
        val currentProfile = state.currentProfile
        val isHeadphoneConnected = state.savedHeadphone
        val connected = state.connected
        val numProfiles = state.numProfiles
        val newViewState = if (isHeadphoneConnected == null) {
            LandingViewState.UNCONNECTED
        } else {
            if (!connected && currentProfile != null) {
                LandingViewState.DISCONNECTED_HAS_CURRENT_PROFILE
            } else if (!connected && currentProfile == null) {
                LandingViewState.DISCONNECTED_NO_CURRENT_PROFILE
            } else if (connected && numProfiles <= 0) {
                LandingViewState.CONNECTED_NO_PROFILES
            } else if (connected && numProfiles > 0 && currentProfile != null) {
                LandingViewState.CONNECTED_HAS_PROFILES_HAS_CURRENT
            } else if (connected && numProfiles > 0 && currentProfile == null) {
                LandingViewState.CONNECTED_HAS_PROFILES_NO_CURRENT
            } else {
                Log.e(TAG, "Illegal state! $connected:$isHeadphoneConnected:$numProfiles:${currentProfile != null}")
                LandingViewState.UNCONNECTED
            }
        }

        // Only update if changed
        if (landingState.value?.landingViewState != newViewState || landingState.value?.currentProfile != currentProfile) {
            // Posts only when the enum or the current profile differs, by equals, from the posted
            // value. A new count or connected flag that leaves both the same posts nothing.
            landingState.value = ViewState(newViewState, currentProfile)
            Log.d(TAG, "Changed LandingViewState to ${landingState.value?.landingViewState}")
        }

    }

    /** The connection status the landing snackbar shows. */
    class Status(@JvmField val message: CharSequence)

    /**
     * Built anew on each read from connectionState. Any value other than CONNECTING or CONNECTED,
     * including null before the first set, gives the connection-failed string.
     */
    val status: Status
        get() = Status(getApplication<Application>().getString(when (connectionState.value) {
            ConnectionState.CONNECTING -> R.string.landing_status_connecting
            ConnectionState.CONNECTED -> R.string.landing_status_connected
            else -> R.string.landing_status_connection_failed
        }))

    fun setState(newState: LandingViewStateData) = updateState(newState)

    /**
     * Applies the hidden volume-level switch: once active and connected, the volume observer is on.
     */
    fun updateState() {
        // registerDeviceInfoObserver adds the observer at most once. updateState(state) then
        // re-derives the view state from the current fields and posts only if it differs.
        if (active && state.connected) registerDeviceInfoObserver()
        updateState(state)
    }

    fun registerDeviceInfoObserver() {
        if (deviceInfoObserver == null) {
            deviceInfoObserver = PropertyListener(this, 1)
        }

        if (!deviceObserverAdded) {
            bluetoothConnectionManager.deviceService?.getDeviceInfoCapability()?.addObserver(deviceInfoObserver)
            deviceObserverAdded = true
        }
    }

    companion object {
        private const val TAG = "LandingViewModel"

        @JvmStatic
        fun clearCurrentProfile(viewModel: LandingViewModel) {
            viewModel.updateState(viewModel.state.copy(currentProfile = null))
            val sharedPreferences: SharedPreferences? =
                viewModel.getApplication<Application>().getSharedPreferences("key_shared_pref", Context.MODE_PRIVATE)
            var cleared = false
            if (sharedPreferences != null) {
                val editor = sharedPreferences.edit()
                editor.putString("key_current_profile_id", null)
                cleared = editor.commit()
            }
            if (cleared) {
                Log.d(TAG, "Cleared current profile in persistent storage")
            }
        }

        /**
         * The id must be in the loaded profiles, and an unknown id only logs, leaving state and
         * the stored id alone. Example: if the current profile has the same id and name, nothing
         * is written. If it has the same id but a new name, state and preferences are updated so
         * the new name shows.
         */
        @JvmStatic
        fun selectProfile(viewModel: LandingViewModel, profileId: String?) {
            // update state with current profile
            val selected = viewModel.findProfileById(profileId)
            if (selected != null) {
                if (viewModel.state.currentProfile != null && selected.idEquals(viewModel.state.currentProfile) && selected.name == viewModel.state.currentProfile?.name) {
                    return
                }
                viewModel.updateState(viewModel.state.copy(currentProfile = selected))
                val sharedPreferences: SharedPreferences? =
                    viewModel.getApplication<Application>().getSharedPreferences("key_shared_pref", Context.MODE_PRIVATE)
                var saved = false
                if (sharedPreferences != null) {
                    val editor = sharedPreferences.edit()
                    editor.putString("key_current_profile_id", selected.id)
                    saved = editor.commit()
                }
                if (saved) {
                    Log.d(TAG, "Saved profile ${selected.name} to persistent storage")
                }
            } else {
                Log.e(TAG, "Profile with id $profileId does not exist locally. Something is wrong.")
            }

        }
    }


}

/** Kotlin's named copy for the Java state class. */
private fun LandingViewStateData.copy(
    currentProfile: ProfileData? = this.currentProfile,
    numProfiles: Int = this.numProfiles,
    connected: Boolean = this.connected,
    savedHeadphone: String? = this.savedHeadphone,
) = LandingViewStateData(currentProfile, numProfiles, connected, savedHeadphone)
