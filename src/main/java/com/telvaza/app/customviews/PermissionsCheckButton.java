/*
 * Shows a permission request button in one of three looks: default (enabled), denied or granted
 * (both disabled). Each apply method records the state and reapplies the shared size and font. It
 * then sets background, text colour, text, icon and icon tint. A custom label set through its
 * setter is used in place of the string resource, but only on the next apply call, because setters
 * don't touch the current text. The constructor applies the default look.
 */
package com.telvaza.app.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;

import com.freshnrebel.apps.personalsound.R;

import ui.BallType;

import androidx.appcompat.content.res.AppCompatResources;

public final class PermissionsCheckButton extends AppCompatButton {

    /**
     * The constructor for a button
     */
    public PermissionsCheckButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        applyDefaultStyle();
    }

    /**
     * Holds the look most recently applied; the apply methods are the only code here that write
     * it.
     */
    public BallType state = BallType.DEFAULT;
    /**
     * Null means the matching string resource is used as the label.
     */
    public String defaultLabel;
    public String deniedLabel;
    public String grantedLabel;

    public final void applyCommonStyle() {
        setHeight(getResources().getDimensionPixelSize(R.dimen.button_height));
        setMinWidth(getResources().getDimensionPixelSize(R.dimen.permissions_button_width));
        setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.button_ic_padding));
        // Unit 0 is pixels, matching the pixel dimension read from resources.
        setTextSize(0, getResources().getDimension(R.dimen.text_size_button));
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_bold));
    }

    public final void applyDefaultStyle() {
        BallType ballType = BallType.DEFAULT;
        state = ballType;

        // Shared sizing is set first, so every look has the same height, width, padding and font.
        applyCommonStyle();
        setEnabled(true);
        setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.button_bg_primary_selector));
        setTextColor(getResources().getColorStateList(R.color.button_primary_textcolor_selector, null));

        String str = defaultLabel;
        if (str == null) {
            str = getContext().getString(R.string.allow);
        }
        setText(str);
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
        setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.permission_non_checked, null)));
    }

    public final void applyDeniedStyle() {
        state = BallType.DENIED;
        applyCommonStyle();
        // Disables the button and switches to the static background and text colour before the
        // denied icon and tint are set.
        applyDisabledStyle();

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_deny, 0, 0, 0);
        String str = deniedLabel;
        if (str == null) {
            str = getContext().getString(R.string.persmissions_denied);
        }
        setText(str);
        setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.permission_denied, null)));
    }

    public final void applyGrantedStyle() {
        state = BallType.GRANTED;
        applyCommonStyle();

        // Granted shares the disabled appearance with denied and differs only in icon, label and
        // tint.
        applyDisabledStyle();
        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);

        String str = grantedLabel;
        if (str == null) {
            str = getContext().getString(R.string.persmissions_granted);
        }
        setText(str);
        setCompoundDrawableTintList(ColorStateList.valueOf(getResources().getColor(R.color.permission_granted, null)));
    }

    public final void applyDisabledStyle() {
        setEnabled(false);
        setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.button_bg_static));
        setTextColor(getResources().getColor(R.color.button_static_text_color, null));
    }

    public final String getDefaultLabel() {
        return defaultLabel;
    }

    public final String getDeniedLabel() {
        return deniedLabel;
    }

    public final String getGrantedLabel() {
        return grantedLabel;
    }

    public final void setDefaultLabel(String defaultLabel) {
        // Only stores the label; the displayed text changes when the matching apply method next
        // runs.
        this.defaultLabel = defaultLabel;
    }

    public final void setDeniedLabel(String deniedLabel) {
        this.deniedLabel = deniedLabel;
    }

    public final void setGrantedLabel(String grantedLabel) {
        this.grantedLabel = grantedLabel;
    }
}
