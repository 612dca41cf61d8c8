// STAND-IN for the native Aspen SDK and the headphones it talks to (not available); see AspenJNI.
package com.telvaza.aspen;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * STAND-IN, part of the replacement for the native Aspen SDK (see AspenJNI): the stand-in
 * headphones, and the device service (one session per connection) with its capabilities.
 *
 * Frames on the transport are [opcode, payload length, payload...]. The SDK sends one for every
 * command (through IDeviceServiceCallbacks.send); the stand-in headphones answer inside the SDK.
 * Frames the headphones start themselves may arrive through onRx: 0x81 [volume], 0x82 [1 = both
 * buds connected, 0 = peer bud lost], 0x83 [1 = equalizer bypassed, 0 = bypass removed].
 */
final class StandInDevice {
  static final int[] CALIBRATION_FREQUENCIES = {250, 500, 1000, 2000, 4000, 8000};
  /** First tone level (dB HL) and the steps after each answer: down when heard, up when not. */
  static final int CALIBRATION_START_LEVEL = 40;
  static final int[] CALIBRATION_STEPS = {20, 10, 5};
  static final int CALIBRATION_TONES = 2 * CALIBRATION_FREQUENCIES.length * CALIBRATION_STEPS.length;

  /** What the headphones keep between connections. */
  static final class Headset {
    final int modelId;
    final long poweredOn = System.currentTimeMillis();
    StandInSdk.Profile profile;
    boolean processing;
    byte[] equalizer = new byte[9];
    byte[] savedEqualizer = new byte[9];
    boolean equalizerActivated;
    boolean equalizerBypassed;
    int ancMode = AncMode.OFF.swigValue();
    byte volume = 8;
    boolean peerConnected = true;
    int spatializerMode = SpatializerMode.SPATIALIZER_MODE_AIRY.swigValue();
    boolean spatializerActivated;
    int transparencyMode = TelvazaTransparencyMode.TELVAZA_TRANSPARENCY_MODE_OFF.swigValue();
    int transparencyGain;
    boolean personalization;

    Headset(int modelId) {
      this.modelId = modelId;
    }

    /** The buds drain at different rates from 100 % since power-on; a lost peer reports none. */
    synchronized int[] batteryLevels() {
      long minutes = (System.currentTimeMillis() - poweredOn) / 60000;
      int left = (int) Math.max(5, 100 - minutes / 3);
      int right = (int) Math.max(5, 100 - minutes / 4);
      return peerConnected ? new int[] {left, right} : new int[] {left};
    }
  }

  /** One device service: the session over one transport connection. */
  static final class Session {
    final StandInSdk sdk;
    final int modelId;
    final Headset headset;
    volatile IDeviceServiceCallbacks callbacks;
    volatile boolean established;
    private final java.io.ByteArrayOutputStream rx = new java.io.ByteArrayOutputStream();

    final RemoteProfile profile = new RemoteProfile();
    final Equalizer equalizer = new Equalizer();
    final Anc anc = new Anc();
    final Battery battery = new Battery();
    final DeviceInfo deviceInfo = new DeviceInfo();
    final Calibration calibration = new Calibration();
    final Spatializer spatializer = new Spatializer();
    final Transparency transparency = new Transparency();

    Session(StandInSdk sdk, int modelId) {
      this.sdk = sdk;
      this.modelId = modelId;
      this.headset = sdk.headset;
    }

    /** Writes one frame through the app's transport; false once the session has ended. */
    boolean send(int opcode, byte... payload) {
      IDeviceServiceCallbacks cb = callbacks;
      if (cb == null) return false;
      Uint8Vector pkt = new Uint8Vector();
      pkt.add((short) opcode);
      pkt.add((short) payload.length);
      for (byte b : payload) pkt.add((short) (b & 0xFF));
      cb.send(pkt);
      pkt.delete();
      return callbacks != null;
    }

    void connect(IDeviceServiceCallbacks cb, long protocolVersion) {
      if (cb == null) throw new NullPointerException("IDeviceServiceCallbacks is null");
      callbacks = cb;
      if (!send(0x01, (byte) (protocolVersion >> 8), (byte) protocolVersion, (byte) modelId)) return;
      if (modelId != headset.modelId) {
        callbacks = null;
        cb.sessionTerminated(IDeviceServiceCallbacks.SessionTerminationCause.MODEL_ID_MISMATCH);
        return;
      }
      established = true;
      cb.sessionEstablished();
      profile.sync();
      equalizer.emit(Equalizer.EVENT_SYNC_COMPLETE, "");
      anc.report();
      deviceInfo.emit(DeviceInfo.EVENT_VOLUME_LEVEL, String.valueOf(headset.volume));
      spatializer.emit(Spatializer.EVENT_SYNC_COMPLETE, "");
      transparency.emit(Transparency.EVENT_SYNC_COMPLETE, "");
    }

    void disconnect() {
      established = false;
      callbacks = null;
      calibration.sessionEnded();
    }

    boolean connectionOk() {
      return established && headset.peerConnected;
    }

    void receive(byte[] bytes) {
      rx.write(bytes, 0, bytes.length);
      byte[] buf = rx.toByteArray();
      int at = 0;
      while (buf.length - at >= 2 && buf.length - at >= 2 + (buf[at + 1] & 0xFF)) {
        int len = buf[at + 1] & 0xFF;
        if (established && len > 0) headsetReport(buf[at] & 0xFF, buf[at + 2]);
        at += 2 + len;
      }
      rx.reset();
      rx.write(buf, at, buf.length - at);
    }

    private void headsetReport(int opcode, byte value) {
      switch (opcode) {
        case 0x81:
          headset.volume = value;
          deviceInfo.emit(DeviceInfo.EVENT_VOLUME_LEVEL, String.valueOf(value));
          break;
        case 0x82:
          headset.peerConnected = value != 0;
          calibration.peerChanged(value != 0);
          break;
        case 0x83:
          headset.equalizerBypassed = value != 0;
          equalizer.emit(value != 0 ? Equalizer.EVENT_BYPASSED : Equalizer.EVENT_BYPASS_REMOVED, "");
          break;
        default:
          break;
      }
    }

    /** A capability of this session: its observers, and the headset it reaches. */
    class Capability extends StandInSdk.Observable {
      Headset headset() {
        return headset;
      }

      boolean inSync() {
        return established;
      }
    }

    /** The profile on the headset, compared with the local store when the session starts. */
    final class RemoteProfile extends Capability {
      static final String EVENT_ACTIVATED = "Profile.Activated";
      static final String EVENT_DEACTIVATED = "Profile.Deactivated";
      static final String EVENT_CLEARED = "Profile.Cleared";
      static final String EVENT_NO_REMOTE = "Profile.NoRemoteProfile";
      static final String EVENT_EXISTING_REMOTE = "Profile.ExistingRemoteProfile";
      static final String EVENT_DIFFERING_REMOTE = "Profile.DifferingExistingRemoteProfile";
      static final String EVENT_NEW_REMOTE = "Profile.NewRemoteProfile";

      /** The headset's profile waits for acceptProfile or rejectProfile. */
      boolean pending;

      void sync() {
        StandInSdk.Profile remote = headset.profile;
        if (remote == null) {
          emit(EVENT_NO_REMOTE, "");
          return;
        }
        StandInSdk.Profile local = sdk.profiles.find(remote.id);
        if (local != null && local.sameContent(remote)) {
          emit(EVENT_EXISTING_REMOTE, String.valueOf(headset.processing));
          return;
        }
        pending = true;
        emit(local == null ? EVENT_NEW_REMOTE : EVENT_DIFFERING_REMOTE, remote.id);
      }

      boolean activate(String id) {
        StandInSdk.Profile local = sdk.profiles.find(id);
        if (!established || local == null || !send(0x10, id.getBytes(StandardCharsets.UTF_8))) return false;
        headset.profile = local.copy();
        headset.processing = true;
        pending = false;
        sdk.profiles.touch(id);
        emit(EVENT_ACTIVATED, id);
        return true;
      }

      boolean deactivate() {
        StandInSdk.Profile remote = headset.profile;
        if (!established || remote == null || !send(0x11)) return false;
        headset.processing = false;
        emit(EVENT_DEACTIVATED, remote.id);
        return true;
      }

      boolean clear() {
        StandInSdk.Profile remote = headset.profile;
        if (!established || remote == null || !send(0x12)) return false;
        headset.profile = null;
        headset.processing = false;
        pending = false;
        emit(EVENT_CLEARED, remote.id);
        return true;
      }

      void accept() {
        StandInSdk.Profile remote = headset.profile;
        if (!established || !pending || remote == null || !send(0x13)) return;
        pending = false;
        sdk.profiles.put(remote);
      }

      void reject() {
        if (!established || !pending || headset.profile == null || !send(0x14)) return;
        pending = false;
        clear();
      }

      StandInSdk.Profile remoteProfile() {
        return headset.profile;
      }

      boolean processingOn() {
        return headset.processing;
      }

      @Override
      boolean inSync() {
        return established && !pending;
      }
    }

    final class Equalizer extends Capability {
      static final String EVENT_ACTIVATE_CONFIRMATION = "Equalizer.ActivateConfirmation";
      static final String EVENT_DEACTIVATE_CONFIRMATION = "Equalizer.DeactivateConfirmation";
      static final String EVENT_SET_CONFIRMATION = "Equalizer.SetConfirmation";
      static final String EVENT_SAVE_CONFIRMATION = "Equalizer.SaveConfirmation";
      static final String EVENT_SYNC_COMPLETE = "Equalizer.SyncComplete";
      static final String EVENT_BYPASSED = "Equalizer.Bypassed";
      static final String EVENT_BYPASS_REMOVED = "Equalizer.BypassRemoved";

      void set(byte[] bands) {
        if (!established || !send(0x20, bands)) return;
        headset.equalizer = bands.clone();
        emit(EVENT_SET_CONFIRMATION, "");
      }

      void activate(boolean on) {
        if (!established || !send(on ? 0x21 : 0x22)) return;
        headset.equalizerActivated = on;
        emit(on ? EVENT_ACTIVATE_CONFIRMATION : EVENT_DEACTIVATE_CONFIRMATION, "");
      }

      void save() {
        if (!established || !send(0x23)) return;
        headset.savedEqualizer = headset.equalizer.clone();
        emit(EVENT_SAVE_CONFIRMATION, "");
      }

      /** Back to the flat curve; the saved one stays until the next save. */
      void reset() {
        if (!established || !send(0x24)) return;
        headset.equalizer = new byte[9];
        emit(EVENT_SET_CONFIRMATION, "");
      }
    }

    final class Anc extends Capability {
      static final String EVENT_SET_ANC_MODE = "Anc.SetAncMode";
      static final String EVENT_RECEIVED_ANC_MODE = "Anc.ReceivedAncMode";

      /** The mode the headset last reported in this session. */
      int reported = AncMode.UNDEFINED.swigValue();

      void set(int mode) {
        if (!established || !send(0x30, (byte) mode)) return;
        emit(EVENT_SET_ANC_MODE, AncMode.swigToEnum(mode).name());
        // The headset cannot switch to UNDEFINED; it answers with the mode it keeps.
        if (mode != AncMode.UNDEFINED.swigValue()) headset.ancMode = mode;
        report();
      }

      void report() {
        reported = headset.ancMode;
        emit(EVENT_RECEIVED_ANC_MODE, AncMode.swigToEnum(reported).name());
      }
    }

    final class Battery extends Capability {
      static final String EVENT_BATTERY_LEVEL = "Battery.BatteryLevel";

      int[] levels = new int[0];

      void request() {
        if (!established || !send(0x40)) return;
        levels = headset.batteryLevels();
        emit(EVENT_BATTERY_LEVEL, Arrays.toString(levels));
      }
    }

    final class DeviceInfo extends Capability {
      static final String EVENT_VOLUME_LEVEL = "DeviceInfo.VolumeLevel";

      String buildInfo() {
        return "stand-in headphones, model " + headset.modelId + ", firmware 1.0";
      }
    }

    final class Spatializer extends Capability {
      static final String EVENT_ACTIVATE_CONFIRMATION = "Spatializer.ActivateConfirmation";
      static final String EVENT_DEACTIVATE_CONFIRMATION = "Spatializer.DeactivateConfirmation";
      static final String EVENT_SET_CONFIRMATION = "Spatializer.SetConfirmation";
      static final String EVENT_SYNC_COMPLETE = "Spatializer.SyncComplete";

      boolean supports(int mode) {
        return mode != SpatializerMode.SPATIALIZER_MODE_MAX.swigValue();
      }

      void activate(boolean on) {
        if (!established || !send(on ? 0x61 : 0x62)) return;
        headset.spatializerActivated = on;
        emit(on ? EVENT_ACTIVATE_CONFIRMATION : EVENT_DEACTIVATE_CONFIRMATION, "");
      }

      void setMode(int mode) {
        if (!established || !supports(mode) || !send(0x60, (byte) mode)) return;
        headset.spatializerMode = mode;
        emit(EVENT_SET_CONFIRMATION, "");
      }
    }

    final class Transparency extends Capability {
      static final String EVENT_ACTIVATE_PERSONALIZATION = "Transparency.ActivatePersonalizationConfirmation";
      static final String EVENT_DEACTIVATE_PERSONALIZATION = "Transparency.DeactivatePersonalizationConfirmation";
      static final String EVENT_CONFIGURE_CONFIRMATION = "Transparency.ConfigureConfirmation";
      static final String EVENT_SYNC_COMPLETE = "Transparency.SyncComplete";

      void personalization(boolean on) {
        if (!established || !send(on ? 0x71 : 0x72)) return;
        headset.personalization = on;
        emit(on ? EVENT_ACTIVATE_PERSONALIZATION : EVENT_DEACTIVATE_PERSONALIZATION, "");
      }

      void configure(int mode, int gain) {
        if (!established || !send(0x70, (byte) mode, (byte) gain)) return;
        headset.transparencyMode = mode;
        headset.transparencyGain = gain;
        emit(EVENT_CONFIGURE_CONFIRMATION, "");
      }
    }

    /**
     * Hearing calibration: for each ear, each frequency is found in three tones, starting at
     * CALIBRATION_START_LEVEL and stepping down when heard and up when not; the threshold is the
     * last level moved by the smallest step. Callbacks run on the thread that calls in.
     */
    final class Calibration {
      int status = CalibrationCapabilityStatus.IDLE.swigValue();
      ICalibrationCapabilityCallbacks callbacks;
      boolean pausedByPeer;
      int ear;
      int band;
      int step;
      int level;
      int answered;
      final float[][] thresholds = new float[2][CALIBRATION_FREQUENCIES.length];
      StandInSdk.Graph result;

      private boolean is(CalibrationCapabilityStatus s) {
        return status == s.swigValue();
      }

      boolean start(ICalibrationCapabilityCallbacks cb) {
        if (cb == null) throw new NullPointerException("ICalibrationCapabilityCallbacks is null");
        if (is(CalibrationCapabilityStatus.RUNNING) || is(CalibrationCapabilityStatus.PAUSED)) return false;
        if (!connectionOk()) {
          cb.calibrationDowntime();
          return false;
        }
        callbacks = cb;
        status = CalibrationCapabilityStatus.RUNNING.swigValue();
        ear = band = step = answered = 0;
        level = CALIBRATION_START_LEVEL;
        result = null;
        playTone();
        return true;
      }

      private void playTone() {
        send(0x50, (byte) ear, (byte) band, (byte) level);
        callbacks.tonePlaying();
      }

      private void stopTone() {
        send(0x51);
        callbacks.toneNotPlaying();
      }

      void answer(boolean heard) {
        if (!is(CalibrationCapabilityStatus.RUNNING)) return;
        stopTone();
        answered++;
        int move = heard ? -CALIBRATION_STEPS[step] : CALIBRATION_STEPS[step];
        if (step < CALIBRATION_STEPS.length - 1) {
          level += move;
          step++;
          playTone();
          return;
        }
        thresholds[ear][band] = level + move;
        step = 0;
        level = CALIBRATION_START_LEVEL;
        if (++band < CALIBRATION_FREQUENCIES.length) {
          playTone();
          return;
        }
        band = 0;
        if (++ear < 2) {
          callbacks.channelComplete();
          playTone();
          return;
        }
        status = CalibrationCapabilityStatus.FINISHED.swigValue();
        result = new StandInSdk.Graph(thresholds[0], thresholds[1], CALIBRATION_FREQUENCIES);
        callbacks.calibrationComplete();
      }

      long progress() {
        return answered * 100L / CALIBRATION_TONES;
      }

      void pause() {
        if (!is(CalibrationCapabilityStatus.RUNNING)) return;
        status = CalibrationCapabilityStatus.PAUSED.swigValue();
        stopTone();
      }

      boolean resume() {
        if (!is(CalibrationCapabilityStatus.PAUSED) || !connectionOk()) return false;
        status = CalibrationCapabilityStatus.RUNNING.swigValue();
        pausedByPeer = false;
        playTone();
        return true;
      }

      void stop() {
        if (!is(CalibrationCapabilityStatus.RUNNING) && !is(CalibrationCapabilityStatus.PAUSED)) return;
        send(0x51);
        status = CalibrationCapabilityStatus.IDLE.swigValue();
        callbacks = null;
      }

      void peerChanged(boolean connected) {
        if (!connected && is(CalibrationCapabilityStatus.RUNNING)) {
          pause();
          pausedByPeer = true;
          callbacks.interruptedPeerDisconnected();
        } else if (connected && pausedByPeer) {
          callbacks.peerConnected();
          resume();
        }
      }

      void sessionEnded() {
        if (!is(CalibrationCapabilityStatus.RUNNING) && !is(CalibrationCapabilityStatus.PAUSED)) return;
        status = CalibrationCapabilityStatus.ABORTED.swigValue();
        ICalibrationCapabilityCallbacks cb = callbacks;
        callbacks = null;
        cb.aborted(CalibrationCapabilityAbortReason.CONNECTION_LOST);
      }
    }
  }
}
