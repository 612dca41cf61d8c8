/*
 * Turns user-driven slider changes into a tilt value and then pushes the graph's resulting
 * configuration live; programmatic changes and the start or stop of tracking do nothing.
 */
package com.telvaza.app.features.eq;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

/**
 * SeekBar change listener for the EQ tilt slider.
 */
public final class EQTiltSliderListener implements SeekBar.OnSeekBarChangeListener {
    public final EqualizerBallController controller;
    public final Function1 tiltSetter;

    public EQTiltSliderListener(EqualizerBallController controller, EQTiltUpdater tiltSetter) {
        this.controller = controller;
        this.tiltSetter = tiltSetter;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        if (fromUser && sb != null) {
            // Maps progress to -1..1 around the midpoint; e.g. with max 100, progress 75 gives (75
            // - 50) / 50 = 0.25, 0 gives -1 and 100 gives 1.
            tiltSetter.invoke(Float.valueOf((progress - (sb.getMax() / 2.0f)) / (sb.getMax() / 2.0f)));
            controller.binding.setEqConfig.invoke(controller.interactionInterface.graph.getEqConfigValues());
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
