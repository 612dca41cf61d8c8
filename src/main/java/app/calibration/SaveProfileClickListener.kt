/*
 * Click handler for the save-profile screen, whose behaviour is chosen by the action code. Action
 * 0 shows the fragment's exit dialog. Any other code validates the name, age and gender inputs. If
 * they pass, it saves the calibration result as a profile through the Aspen profile service and
 * sets the view model's profileSaved flag. If the headphones are disconnected, it hands off to the
 * view model's disconnect handling instead.
 */
package app.calibration

import android.util.Log
import android.view.View
import app.bluetooth.BluetoothConnectionManager
import com.telvaza.app.features.calibration.SaveProfileFragment
import com.telvaza.aspen.Aspen
import com.telvaza.app.features.calibration.gender.GenderItem
import app.util.Assertions

class SaveProfileClickListener(
    private val fragment: SaveProfileFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.createExitDialog().show()
            else -> {
                val binding = fragment.binding

                // The checks run in order, and the first one that fails ends the handler without
                // saving.
                when {
                    !Assertions.isNameValid(binding.profileNameInputLayout) -> Unit
                    !Assertions.isAgeValid(binding.profileAgeInputLayout) -> Unit
                    !fragment.hasGenderSelected() -> Unit
                    else -> {
                        val name = binding.profileNameInputLayout.editText?.text.toString()
                        // toInt() relies on isAgeValid having accepted the text; text that does
                        // not parse would throw NumberFormatException.
                        val age = binding.profileAgeInputLayout.editText?.text.toString().toInt()
                        val gender = (binding.genderSpinner.selectedItem as GenderItem).gender
                        val viewModel = fragment.viewModel.value
                        when {
                            !BluetoothConnectionManager.getInstance().isConnected -> {
                                Log.d(TAG, "Can't save profile. Headphones are disconnected")
                                // Passing false posts DisconnectedState and arms the reconnect
                                // timeout in the view model.
                                viewModel.handleDisconnect(false)
                            }

                            // Without a finished calibration result, nothing is saved and
                            // profileSaved stays unchanged.
                            viewModel.calibration?.result == null -> Unit
                            else -> {
                                Log.d(TAG, "Saving calibration profile with name: $name")
                                Aspen.getManager().profileService.saveProfile(
                                    name,
                                    age.toLong(),
                                    gender,
                                    viewModel.calibration!!.result,
                                )
                                viewModel.profileSaved.value = true
                            }
                        }
                    }
                }

                // The button is disabled after every non-zero click, including clicks whose
                // validation failed or that saved nothing.
                binding.saveButton.isEnabled = false
            }
        }
    }

    private companion object {
        /**
         * This uses the view model's tag, so save logs appear next to the calibration logs.
         */
        const val TAG = "CalibrationViewModel"
    }
}
