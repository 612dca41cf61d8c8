/*
 * Builds a switch whose track and thumb come from selector drawables, with no background.
 * Subclasses can replace either drawable after calling this constructor.
 */
package com.telvaza.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.freshnrebel.apps.personalsound.R;

public class SwitchButton extends SwitchCompat {

    /**
     * The constructor for a switch button
     */
    public SwitchButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setTrackDrawable(ContextCompat.getDrawable(context, R.drawable.switch_track_selector));
        setThumbDrawable(ContextCompat.getDrawable(context, R.drawable.switch_thumb_selector));
        // Removing the background leaves only the track and thumb drawn.
        setBackground(null);
    }

    // Always reports the view as laid out
    @Override
    public final boolean isLaidOut() {
        // Callers that branch on isLaidOut get true even before the first layout pass.
        return true;
    }
}
