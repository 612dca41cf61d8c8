/*
 * Value object whose equality and hash cover all three fields; loadSettings builds it with
 * isModified false.
 */
package com.telvaza.app.features.eq;

import app.util.Assertions;

// Holds an EQ configuration, its graph positions and whether it was modified
public final class EQSettings {
    public final EQConfigValues eqConfig;
    public final EQGraphPoints positions;
    public final boolean isModified;

    /**
     * Both the config and the positions must be non-null; the checks run before any field is set.
     */
    public EQSettings(EQConfigValues eqConfig, EQGraphPoints positions, boolean isModified) {
        Assertions.checkNotNullParameter("eqConfig", eqConfig);
        Assertions.checkNotNullParameter("positions", positions);
        this.eqConfig = eqConfig;
        this.positions = positions;
        this.isModified = isModified;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EQSettings)) {
            return false;
        }

        EQSettings otherSettings = (EQSettings) other;
        if (!Assertions.areEqual(eqConfig, otherSettings.eqConfig)) {
            return false;
        } else if (!Assertions.areEqual(positions, otherSettings.positions)) {
            return false;
        } else if (isModified != otherSettings.isModified) {
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int cfgHash = eqConfig.hashCode();
        int positionsHash = this.positions.hashCode();
        boolean mod = this.isModified;
        // E.g. a config hash of 2, a positions hash of 3 and isModified true give (3 + 2 * 31) *
        // 31 + 1 = 2016.
        return ((positionsHash + (cfgHash * 31)) * 31) + (mod ? 1 : 0);
    }

    public String toString() {
        return "EQSettings(eqConfig=" + this.eqConfig + ", positions=" + this.positions + ", isModified=" + this.isModified + ")";
    }
}
