package permissions;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.e1_2;
import androidx.lifecycle.w_2;

import app.bluetooth.BluetoothConnectionManager;

import app.calibration.ConnectionEventHandler;

/**
 * Method e adds the callback to the connection manager's listener list, and c removes it. The
 * other hooks do nothing.
 */
public final class BluetoothLifecycleObserver extends e1_2
    implements androidx.lifecycle.e_2 {
  public final ConnectionEventHandler callback;
  public final e0_2 registry;

  public BluetoothLifecycleObserver() {
    this.registry = new e0_2();
    // One callback instance is kept so that c removes exactly the object e added.
    this.callback = new ConnectionEventHandler(2, this);
  }

  @Override
  public final void a(w_2 owner) {}

  @Override
  public final void b(w_2 owner) {}

  @Override
  public final void c(w_2 owner) {
    BluetoothConnectionManager bluetoothConnectionManager =
        BluetoothConnectionManager.getInstance();
    // If c never runs after e, the callback stays in the shared list.
    bluetoothConnectionManager.listenerHub.listeners.remove(this.callback);
  }

  @Override
  public final void d(w_2 owner) {}

  @Override
  public final void e(w_2 owner) {
    BluetoothConnectionManager bluetoothConnectionManager =
        BluetoothConnectionManager.getInstance();
    bluetoothConnectionManager.listenerHub.listeners.add(this.callback);
  }

  @Override
  public final void f(w_2 owner) {}
}
