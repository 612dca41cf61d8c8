/*
 * Bundles the two choice flags with the headphones' band values and the stored settings, fixed
 * once built, for the code that draws the EQ graph.
 */
package app.equalizer.ui;

import com.telvaza.app.features.eq.EQConfigValues;
import com.telvaza.app.features.eq.EQSettings;

/**
 * What the EQ graph should show: useStoredPositions is set when the stored settings win,
 * useHeadphonesValues when the headphones' band values are used; with neither the graph starts
 * flat.
 */
public final class EqData {
    public final boolean useStoredPositions;
    public final boolean useHeadphonesValues;
    public final EQConfigValues headphonesConfig;
    public final EQSettings storedSettings;

    /**
     * The constructor checks nothing: both flags may be set at once, and either object may be null
     * even when its flag is set.
     */
    public EqData(boolean useStoredPositions, boolean useHeadphonesValues, EQConfigValues headphonesConfig, EQSettings storedSettings) {
        this.useStoredPositions = useStoredPositions;
        this.useHeadphonesValues = useHeadphonesValues;
        this.headphonesConfig = headphonesConfig;
        this.storedSettings = storedSettings;
    }
}
