/*
 * A spinner whose only customisation is replacing its background with a selector drawable at
 * construction.
 */
package com.telvaza.app.features.calibration.gender;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.freshnrebel.apps.personalsound.R;

import androidx.core.content.res.ResourcesCompat;

import app.util.Assertions;

public final class GenderSpinner extends AppCompatSpinner {
    public GenderSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        Assertions.requireParam("context", context);
        Resources resources = context.getResources();
        // The drawable is loaded with a null theme, so theme attributes it references are not
        // resolved against this context's theme.
        setBackground(ResourcesCompat.getDrawable(resources, R.drawable.spinner_background_selector, null));
    }
}
