/*
 * Builds a switch that keeps the parent's track and background setup but swaps in a separate thumb
 * drawable.
 */
package com.telvaza.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.freshnrebel.apps.personalsound.R;

public final class ApsSwitchButton extends SwitchButton {

    /**
     * The constructor for a switch button
     */
    public ApsSwitchButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // This runs after the parent constructor, so this thumb replaces the selector thumb set
        // there.
        setThumbDrawable(ContextCompat.getDrawable(context, R.drawable.switch_thumb_aps));
    }
}
