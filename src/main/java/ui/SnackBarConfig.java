/*
 * Immutable snackbar settings with value-style equals, hashCode and toString over all six fields.
 * The constructor takes the message and an optional icon resource and fixes the rest: top
 * position, a 3000 ms duration, and no action text or callback.
 */
package ui;

import android.view.View;
import app.util.Assertions;

public final class SnackBarConfig {
    public final long durationMs;
    public final View.OnClickListener actionCallback;
    public final CharSequence actionText;
    public final SnackbarPosition gravity;
    public final Integer iconResource;
    public final CharSequence message;

    public SnackBarConfig(String str, Integer num) {
        SnackbarPosition snackbarPosition = SnackbarPosition.TOP;
        this.durationMs = 3000L;
        this.actionCallback = null;
        this.actionText = null;
        this.message = str;
        this.gravity = snackbarPosition;
        this.iconResource = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SnackBarConfig)) {
            return false;
        }
        SnackBarConfig other = (SnackBarConfig) obj;
        // The enum gravity is compared by identity and the other fields by null-tolerant equality;
        // the click listener uses its own equals.
        return Assertions.areEqual(this.message, other.message) && this.gravity == other.gravity && Assertions.areEqual(this.iconResource, other.iconResource) && this.durationMs == other.durationMs && Assertions.areEqual(this.actionCallback, other.actionCallback) && Assertions.areEqual(this.actionText, other.actionText);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual multiplier of 31. message and gravity are
        // dereferenced, so both must be non-null; the other fields add 0 when null.
        int hashCode = (this.gravity.hashCode() + (this.message.hashCode() * 31)) * 31;
        Integer num = this.iconResource;
        int i = 0;
        // The long duration is folded into an int by XOR of its high and low halves. For 3000 the
        // high half is 0, so the result is 3000.
        int hashCode2 = (((hashCode + (num == null ? 0 : num.hashCode())) * 31) + ((int) (this.durationMs ^ (this.durationMs >>> 32)))) * 31;
        View.OnClickListener onClickListener = this.actionCallback;
        int hashCode3 = (hashCode2 + (onClickListener == null ? 0 : onClickListener.hashCode())) * 31;
        CharSequence charSequence = this.actionText;
        if (charSequence != null) {
            i = charSequence.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SnackBarConfig(message=");
        sb.append(this.message);
        sb.append(", gravity=");
        sb.append(this.gravity);
        sb.append(", iconResource=");
        sb.append(this.iconResource);
        sb.append(", durationMS=");
        sb.append(this.durationMs);
        sb.append(", actionCallback=");
        sb.append(this.actionCallback);
        sb.append(", actionText=");
        sb.append(this.actionText);
        sb.append(')');
        return sb.toString();
    }
}
