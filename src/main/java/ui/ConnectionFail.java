/*
 * Status message for a failed connection that carries a headphone name. Two instances are equal
 * when their names are equal, and hashCode reads the name, so the name must be non-null.
 */
package ui;

import app.util.Assertions;

public final class ConnectionFail extends StatusMessage {
    public final String headphoneName;

    public ConnectionFail(String str) {
        this.headphoneName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConnectionFail) && Assertions.areEqual(this.headphoneName, ((ConnectionFail) obj).headphoneName);
    }

    @Override
    public final int hashCode() {
        return this.headphoneName.hashCode();
    }

    @Override
    public final String toString() {
        return "ConnectionFail(headphoneName=" + this.headphoneName + ')';
    }
}
