/*
 * Shows the hearing calibration layout and routes volume key presses to the CalibrationViewModel
 * obtained through ViewModelLazy. Each press posts a task to the view model's handler instead of
 * changing the system volume.
 */
package com.telvaza.app.features.calibration;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelLazy;

import com.freshnrebel.apps.personalsound.R;

import app.profile.TaskRunnable;

import app.profile.BaseActivity;

import app.calibration.AnimationDispatcher;
import app.calibration.OwnerStoreSupplier;
import app.calibration.CalibrationViewModel;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.JvmClassMappingKt;

public final class HearingCalibrationActivity extends BaseActivity {
    /**
     * Nothing is built until the first getValue() call in onKeyDown.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(CalibrationViewModel.class), new OwnerStoreSupplier(this, 0), new OwnerStoreSupplier(this, 1), new AnimationDispatcher(null, this, 0));

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up / volume down keys
        if (keyCode == 24 || keyCode == 25) {
            CalibrationViewModel viewModel = (CalibrationViewModel) this.viewModel$delegate.getValue();
            KeyAction action = KeyAction.DEFAULT;
            // The task runs later on the handler's looper, not inside this key callback.
            viewModel.handler.post(new TaskRunnable(viewModel, 8, action));
        }
        // Returning true for every key code, not only the volume keys, marks each key-down as
        // handled, so the superclass default handling never runs.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("HearingCalibrationActivity", "Creating activity");
        DataBindingUtil.setContentView(this, R.layout.activity_hearing_calibration);
    }
}
