/*
 * Pairs a display label with an SDK Gender. toString returns the label, so adapters that render
 * items through toString show the label.
 */
package com.telvaza.app.features.calibration.gender;

import com.telvaza.aspen.Gender;

/**
 * One gender choice of the save-profile spinner: the shown label and the SDK's value.
 */
public final class GenderItem {
    public final String label;
    public final Gender gender;

    public GenderItem(String label, Gender gender) {
        this.label = label;
        this.gender = gender;
    }

    @Override
    public String toString() {
        return label;
    }
}
