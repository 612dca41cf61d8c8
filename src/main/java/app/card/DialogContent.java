/*
 * Immutable description of what CustomViewDialogFragment shows: texts, button listeners, an
 * optional drawable, the progress-bar flag and whether the dialog can be cancelled. The full
 * constructor takes a bitmask whose set bits replace arguments with their defaults, and the
 * shorter constructor supplies that mask. equals, hashCode and toString cover all nine fields.
 */
package app.card;

import android.view.View;

import app.calibration.CalibrationClickListener;

import app.util.Assertions;

public final class DialogContent {
    public final String title;
    public final String message;
    public final String primaryButtonText;
    public final String minorButtonText;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener minorClickListener;
    /**
     * Boxed so that null means no image; bindContent only loads a drawable when this is non-null.
     */
    public final Integer drawableRes;
    public final boolean showProgressBar;
    /**
     * Set only from bit 256 of the mask; bindContent passes it to Dialog.setCancelable.
     */
    public final boolean isCancelable;

    /**
     * Each set bit of defaultsMask discards the matching argument: bits 1 to 64 give null, and bit
     * 128 gives false for the progress bar. For example, mask 6 nulls the message and the primary
     * text but keeps the title.
     */
    public DialogContent(String title, String message, String primaryButtonText, String minorButtonText,
                         CalibrationClickListener primaryClickListener, CalibrationClickListener minorClickListener,
                         Integer drawableRes, boolean showProgressBar, int defaultsMask) {
        String resolvedTitle = (defaultsMask & 1) != 0 ? null : title;
        String resolvedMessage = (defaultsMask & 2) != 0 ? null : message;
        String resolvedPrimaryText = (defaultsMask & 4) != 0 ? null : primaryButtonText;
        String resolvedMinorText = (defaultsMask & 8) != 0 ? null : minorButtonText;
        CalibrationClickListener resolvedPrimaryListener = (defaultsMask & 16) != 0 ? null : primaryClickListener;
        CalibrationClickListener resolvedMinorListener = (defaultsMask & 32) != 0 ? null : minorClickListener;
        Integer resolvedDrawableRes = (defaultsMask & 64) != 0 ? null : drawableRes;
        boolean resolvedShowProgressBar = (defaultsMask & 128) != 0 ? false : showProgressBar;
        // isCancelable has no argument of its own. It is true only when bit 256 is set, so a mask
        // without that bit yields a dialog that cannot be cancelled.
        boolean resolvedCancelable = (defaultsMask & 256) != 0;
        this.title = resolvedTitle;
        this.message = resolvedMessage;
        this.primaryButtonText = resolvedPrimaryText;
        this.minorButtonText = resolvedMinorText;
        this.primaryClickListener = resolvedPrimaryListener;
        this.minorClickListener = resolvedMinorListener;
        this.drawableRes = resolvedDrawableRes;
        this.showProgressBar = resolvedShowProgressBar;
        this.isCancelable = resolvedCancelable;
    }

    /**
     * The form without the last two arguments: the progress bar stays off and the dialog is
     * cancelable, as bits 128 and 256 of the mask give.
     */
    public DialogContent(String title, String message, String primaryButtonText, String minorButtonText,
                         CalibrationClickListener primaryClickListener, CalibrationClickListener minorClickListener,
                         Integer drawableRes) {
        this(title, message, primaryButtonText, minorButtonText, primaryClickListener, minorClickListener, drawableRes, false, 384);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogContent)) {
            return false;
        }
        DialogContent dialogContent = (DialogContent) obj;
        // Returns false at the first object field that Assertions.areEqual rejects, or when
        // showProgressBar differs; otherwise isCancelable decides.
        if (!Assertions.areEqual(this.title, dialogContent.title)
                || !Assertions.areEqual(this.message, dialogContent.message)
                || !Assertions.areEqual(this.primaryButtonText, dialogContent.primaryButtonText)
                || !Assertions.areEqual(this.minorButtonText, dialogContent.minorButtonText)
                || !Assertions.areEqual(this.primaryClickListener, dialogContent.primaryClickListener)
                || !Assertions.areEqual(this.minorClickListener, dialogContent.minorClickListener)
                || !Assertions.areEqual(this.drawableRes, dialogContent.drawableRes)
                || this.showProgressBar != dialogContent.showProgressBar) {
            return false;
        }
        return this.isCancelable == dialogContent.isCancelable;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // Folds each field in declaration order as hash = (hash + field) * 31, with null as 0 and
        // booleans as 1 or 0; int arithmetic wraps on overflow. With every object field null, no
        // progress bar and cancelable set, the result is 1; with the progress bar on it is 1 * 31
        // + 1 = 32.
        int afterTitle = ((title == null ? 0 : title.hashCode()) * 31);
        String message = this.message;
        int afterMessage = (afterTitle + (message == null ? 0 : message.hashCode())) * 31;
        String primaryText = this.primaryButtonText;
        int afterPrimaryText = (afterMessage + (primaryText == null ? 0 : primaryText.hashCode())) * 31;
        String minorText = this.minorButtonText;
        int afterMinorText = (afterPrimaryText + (minorText == null ? 0 : minorText.hashCode())) * 31;
        View.OnClickListener onClickListener = this.primaryClickListener;
        int afterPrimaryListener = (afterMinorText + (onClickListener == null ? 0 : onClickListener.hashCode())) * 31;
        View.OnClickListener onClickListener2 = this.minorClickListener;
        int afterMinorListener = (afterPrimaryListener + (onClickListener2 == null ? 0 : onClickListener2.hashCode())) * 31;
        Integer drawableRes = this.drawableRes;
        int afterDrawable = (afterMinorListener + (drawableRes == null ? 0 : drawableRes.hashCode())) * 31;
        boolean showProgressBar = this.showProgressBar;
        int progressHash = showProgressBar ? 1 : 0;
        int afterProgress = (afterDrawable + progressHash) * 31;
        boolean cancelable = this.isCancelable;
        return afterProgress + (cancelable ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name; listeners print through their own toString.
        return "DialogContent(title=" + this.title + ", message=" + this.message
                + ", primaryButtonText=" + this.primaryButtonText + ", minorButtonText=" + this.minorButtonText
                + ", primaryClickListener=" + this.primaryClickListener + ", minorClickListener=" + this.minorClickListener
                + ", drawableRes=" + this.drawableRes + ", showProgressBar=" + this.showProgressBar
                + ", isCancelable=" + this.isCancelable + ")";
    }
}
