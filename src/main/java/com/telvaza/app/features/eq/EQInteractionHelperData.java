package com.telvaza.app.features.eq;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.equalizer.ui.DelegatingFunction;

import app.headphones.ViewGroupTransitioner;

import app.util.Assertions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Container holding references to all UI elements and helper functions needed for EQ interaction.
 * Groups related components (balls, tooltip, callbacks).
 */
public final class EQInteractionHelperData {
    /**
     * Equality covers all nine fields. Two holders that reference the same views and callbacks are
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EQInteractionHelperData)) {
            return false;
        }
        EQInteractionHelperData data = (EQInteractionHelperData) other;
        if (!Assertions.areEqual(leftBall, data.leftBall)) {
            return false;
        } else if (!Assertions.areEqual(middleBall, data.middleBall)) {
            return false;
        } else if (!Assertions.areEqual(rightBall, data.rightBall)) {
            return false;
        } else if (!Assertions.areEqual(tiltSlider, data.tiltSlider)) {
            return false;
        } else if (!Assertions.areEqual(touchController, data.touchController)) {
            return false;
        } else if (!Assertions.areEqual(tooltip, data.tooltip)) {
            return false;
        } else if (!Assertions.areEqual(tooltipTextView, data.tooltipTextView)) {
            return false;
        } else if (!Assertions.areEqual(setEqConfig, data.setEqConfig)) {
            return false;
        } else if (!Assertions.areEqual(saveEqConfig, data.saveEqConfig)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on every field, so all nine must be non-null here. The constructor checks
     * only the three balls and the slider.
     */
    public final int hashCode() {
        return saveEqConfig.hashCode() + ((setEqConfig.hashCode() + ((tooltipTextView.hashCode() + ((tooltip.hashCode() + ((touchController.hashCode() + ((tiltSlider.hashCode() + ((rightBall.hashCode() + ((middleBall.hashCode() + (leftBall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // The printed label is EQInteractionHelperDataHolder.
        return "EQInteractionHelperDataHolder(leftBall=" + leftBall + ", middleBall=" + middleBall + ", rightBall=" + rightBall + ", tiltSlider=" + tiltSlider + ", touchController=" + touchController + ", tooltip=" + tooltip + ", tooltipTextView=" + tooltipTextView + ", setEqConfig=" + setEqConfig + ", saveEqConfig=" + saveEqConfig + ")";
    }

    /** The left control ball */
    public final EQGraphBall leftBall;

    /** The middle control ball */
    public final EQGraphBall middleBall;

    /** The right control ball */
    public final EQGraphBall rightBall;

    /** The tilt slider that adjusts the overall EQ tilt */
    public final SeekBar tiltSlider;

    /** Touch controller for managing gesture interception */
    public final ViewGroupTransitioner touchController;

    /** The tooltip view */
    public final View tooltip;

    /** TextView within the tooltip for displaying values */
    public final TextView tooltipTextView;

    /** Callback to update EQ configuration in real-time */
    public final Function1 setEqConfig;

    /** Callback to persist EQ configuration to storage */
    public final Function0 saveEqConfig;

    /**
     * Constructor.
     * @param leftBall The left control ball
     * @param middleBall The middle control ball
     * @param rightBall The right control ball
     * @param tiltSlider The tilt slider
     * @param touchController Gesture controller
     * @param tooltip The tooltip view
     * @param tooltipTextView The tooltip text view
     * @param setEqConfig Callback for real-time EQ updates
     * @param saveEqConfig Callback for persisting EQ settings
     */
    public EQInteractionHelperData(EQGraphBall leftBall, EQGraphBall middleBall, EQGraphBall rightBall, SeekBar tiltSlider, ViewGroupTransitioner touchController, View tooltip, TextView tooltipTextView, DelegatingFunction setEqConfig, EQSaveConfigFunction saveEqConfig) {
        // Only these four are checked for null. The controller, tooltip views and both callbacks
        // are stored as given.
        Assertions.checkNotNullParameter("leftBall", leftBall);
        Assertions.checkNotNullParameter("middleBall", middleBall);
        Assertions.checkNotNullParameter("rightBall", rightBall);
        Assertions.checkNotNullParameter("tiltSlider", tiltSlider);
        this.leftBall = leftBall;
        this.middleBall = middleBall;
        this.rightBall = rightBall;
        this.tiltSlider = tiltSlider;
        this.touchController = touchController;
        this.tooltip = tooltip;
        this.tooltipTextView = tooltipTextView;
        // setEqConfig arrives as a DelegatingFunction and is held as an EqValueCallback.
        // saveEqConfig arrives as an EQSaveConfigFunction and is held as a Callback.
        this.setEqConfig = setEqConfig;
        this.saveEqConfig = saveEqConfig;
    }
}
