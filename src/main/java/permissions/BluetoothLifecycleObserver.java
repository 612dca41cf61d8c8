/*
 * A ViewModel that also observes its owner's lifecycle, so that the connection callback it owns
 * receives connection-manager events only between the owner's start and stop. The listener list is
 * shared through the BluetoothConnectionManager singleton, so add and remove must pair up for
 * every start and stop.
 */
package permissions;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bluetooth.BluetoothConnectionManager;

import app.calibration.ConnectionEventHandler;

/**
 * onStart adds the callback to the connection manager's listener list, and onStop removes it. The
 * other hooks do nothing.
 */
public final class BluetoothLifecycleObserver extends ViewModel
    implements DefaultLifecycleObserver {
  public final ConnectionEventHandler callback;
  /**
   * Created with no value; nothing in this class posts to it.
   */
  public final MutableLiveData<Boolean> registry;

  public BluetoothLifecycleObserver() {
    this.registry = new MutableLiveData<>();
    // Built once per ViewModel and passed this observer, so the same instance is added in onStart
    // and removed in onStop.
    this.callback = new ConnectionEventHandler(2, this);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {}

  @Override
  public final void onResume(LifecycleOwner owner) {}

  @Override
  public final void onStop(LifecycleOwner owner) {
    BluetoothConnectionManager bluetoothConnectionManager =
        BluetoothConnectionManager.getInstance();
    // Removing by reference only works because callback is final and is the exact object added in
    // onStart.
    bluetoothConnectionManager.listenerHub.listeners.remove(this.callback);
  }

  @Override
  public final void onPause(LifecycleOwner owner) {}

  @Override
  public final void onStart(LifecycleOwner owner) {
    BluetoothConnectionManager bluetoothConnectionManager =
        BluetoothConnectionManager.getInstance();
    bluetoothConnectionManager.listenerHub.listeners.add(this.callback);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {}
}
