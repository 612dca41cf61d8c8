/*
 * Reads the battery level of the saved audio device and publishes it as a one-entry BatteryData,
 * with -1 meaning unknown. It finds the device among the adapter's bonded devices by address, then
 * calls getBatteryLevel through reflection, with up to three tries per match.
 */
package app.battery

import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import app.bluetooth.SavedAudioDevice
import java.lang.reflect.Method

class AndroidBatteryStatusFetcher(
  val callback: BatteryStatusCallbackHolder,
  val device: SavedAudioDevice?,
  val context: Context
) : BatteryFetcher {
  override fun fetch() {
    // With no saved device, the unknown level -1 is published at once.
    if (device == null) {
      callback.publishBatteryData(BatteryData(intArrayOf(-1), 1))
      return
    } else {
      val bluetoothManager =
        context.getSystemService("bluetooth") as BluetoothManager
      for (cachedAudioDevice2 in bluetoothManager.adapter.bondedDevices) {
        if (device.address == cachedAudioDevice2.address) {
          for (i in 1..3) {
            var batteryLevel = -1
            try {
              val audioDeviceClass: Class<*> =
                cachedAudioDevice2.javaClass
              // Any failure here counts as a miss and is only logged: a failed lookup or call, or
              // a null or non-Int result that breaks the cast.
              val declaredMethod: Method = audioDeviceClass.getMethod("getBatteryLevel")
              val returnValue = declaredMethod.invoke(cachedAudioDevice2) as Int
              batteryLevel = returnValue
            } catch (e: Exception) {
              Log.w(
                "AndroidBatteryStatusFetcher",
                "Could not fetch battery data: " + e.message
              )
            }
            // Negative readings also count as misses. The first non-negative reading is published
            // and ends fetch.
            if (batteryLevel >= 0) {
              callback.publishBatteryData(
                BatteryData(
                  intArrayOf(batteryLevel),
                  1
                )
              )
              return
            }
            // The sleep follows every miss, including the third, so one matching device can block
            // the caller for about 1.5 seconds.
            Thread.sleep(500L)
          }
        }
      }
    }
    // Reached when no bonded device matches, or when every try failed.
    callback.publishBatteryData(BatteryData(intArrayOf(-1), 1))
  }
}
