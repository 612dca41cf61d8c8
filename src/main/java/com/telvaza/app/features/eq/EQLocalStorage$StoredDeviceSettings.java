package com.telvaza.app.features.eq;

import com.google.gson.annotations.SerializedName;
import app.util.Assertions;

/**
 * Settings stored for one device: its id, the graph positions and the per-frequency EQ values. Any
 * of the three may be null.
 */
final class EQLocalStorage$StoredDeviceSettings {

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("graphPositions")
    private EQLocalStorage$StoredGraphPositions graphPositions;

    @SerializedName("eqConfig")
    private EQLocalStorage$StoredEqConfig eqConfig;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final EQLocalStorage$StoredEqConfig getEqConfig() {
        return this.eqConfig;
    }

    public final EQLocalStorage$StoredGraphPositions getGraphPositions() {
        return this.graphPositions;
    }

    public EQLocalStorage$StoredDeviceSettings(String deviceId, EQLocalStorage$StoredGraphPositions graphPositions, EQLocalStorage$StoredEqConfig eqConfig) {
        this.deviceId = deviceId;
        this.graphPositions = graphPositions;
        this.eqConfig = eqConfig;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EQLocalStorage$StoredDeviceSettings)) {
            return false;
        }
        EQLocalStorage$StoredDeviceSettings other = (EQLocalStorage$StoredDeviceSettings) obj;
        // Equal only when the id, the positions and the config all match. A null field equals only
        // a null field.
        return Assertions.areEqual(this.deviceId, other.deviceId) && Assertions.areEqual(this.graphPositions, other.graphPositions) && Assertions.areEqual(this.eqConfig, other.eqConfig);
    }

    @Override
    public int hashCode() {
        String id = this.deviceId;
        int eqConfigHash = 0;
        // Combines the three fields in declaration order with a multiplier of 31, using 0 for a
        // null field. This keeps it in step with equals.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        EQLocalStorage$StoredGraphPositions positions = this.graphPositions;
        int positionsHash = (idHash + (positions == null ? 0 : positions.hashCode())) * 31;
        EQLocalStorage$StoredEqConfig config = this.eqConfig;
        if (config != null) {
            eqConfigHash = config.hashCode();
        }
        return positionsHash + eqConfigHash;
    }

    public String toString() {
        return "StoredDeviceSettings(deviceId=" + this.deviceId + ", graphPositions=" + this.graphPositions + ", eqConfig=" + this.eqConfig + ")";
    }
}
