/*
 * Extends the Material text input layout so that its error API uses helper text. setError and
 * getError store and read the helper text, and isErrorEnabled follows whether helper text is
 * enabled. setErrorEnabled only switches the edit text's background tint between the error and
 * normal colour selectors. The hint style is applied right away if layout has already finished;
 * otherwise a layout listener is added.
 */
package com.telvaza.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.freshnrebel.apps.personalsound.R;

import app.card.ViewLayoutListener;

public final class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {

    /**
     * The constructor for a text input layout
     */
    public TextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // If layout hasn't finished, the hint style isn't set here and a ViewLayoutListener is
        // registered on this view.
        if (isLaidOut() && !isLayoutRequested()) {
            setHintTextAppearance(R.style.Common_Text_EditText_Hint);
        } else {
            addOnLayoutChangeListener(new ViewLayoutListener(0, this));
        }
    }

    @Override
    public final boolean isErrorEnabled() {
        // Error state is reported from helper-text state, since errors are stored as helper text.
        return isHelperTextEnabled();
    }

    // Errors are shown through the helper text
    @Override
    public CharSequence getError() {
        return super.getHelperText();
    }

    @Override
    public void setError(CharSequence charSequence) {
        // The message becomes helper text; the layout's own error text is not set.
        setHelperText(charSequence);
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        View editText;
        int colorRes;

        Context context = getContext();
        if (enabled) {
            editText = getEditText();
            // Without an attached edit text there is nothing to tint, so the call does nothing.
            if (editText == null) {
                return;
            }
            colorRes = R.color.edittext_error_color_selector;
        } else {
            editText = getEditText();
            if (editText == null) {
                return;
            }
            colorRes = R.color.edittext_color_selector;
        }

        // The tint list comes from the colour selector picked above, so only the
        // underline/background colour reflects the error state.
        editText.setBackgroundTintList(context.getColorStateList(colorRes));
    }
}
