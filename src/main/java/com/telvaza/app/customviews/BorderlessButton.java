/*
 * Creates a text-only button whose label is drawn underlined and anti-aliased.
 */
package com.telvaza.app.customviews;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public final class BorderlessButton extends AppCompatButton {

    /**
     * The constructor for a borderless button
     */
    public BorderlessButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // setPaintFlags replaces the whole flag set, which is why anti-aliasing is switched back
        // on in the next line.
        setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
    }
}
