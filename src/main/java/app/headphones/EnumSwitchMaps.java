/*
 * Builds lookup tables during class initialisation that turn enum constants into small positive
 * case numbers for switch statements, leaving unlisted slots at 0. Only the AncMode table is
 * published, as ANC_MODE_SWITCH_MAP, which maps OFF, ON, TRANSPARENCY and UNDEFINED to 1 through
 * 4.
 */
package app.headphones;

import app.landing.ConnectionState;
import app.landing.LandingViewState;

import com.telvaza.aspen.AncMode;

public abstract class EnumSwitchMaps {
    public static final int[] ANC_MODE_SWITCH_MAP;

    static {
        // Indexed by literal positions rather than by ordinal(): positions 1 to 5 map to
        // themselves and position 0 maps to 6.
        int[] statusMap = new int[LandingViewState.values().length];
        try {
            // Each try catches NoSuchFieldError, so a constant missing at run time leaves its slot
            // at 0 instead of failing class initialisation.
            statusMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LandingViewState status = LandingViewState.UNCONNECTED;
            statusMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LandingViewState status = LandingViewState.UNCONNECTED;
            statusMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LandingViewState status = LandingViewState.UNCONNECTED;
            statusMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LandingViewState status = LandingViewState.UNCONNECTED;
            statusMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LandingViewState status = LandingViewState.UNCONNECTED;
            statusMap[0] = 6;
        } catch (NoSuchFieldError e) {}
        int[] ancModeMap = new int[AncMode.values().length];
        try {
            // For example, a switch on ANC_MODE_SWITCH_MAP[mode.ordinal()] sees case 3 for
            // TRANSPARENCY, whatever TRANSPARENCY's ordinal happens to be.
            ancModeMap[AncMode.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ancModeMap[AncMode.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ancModeMap[AncMode.TRANSPARENCY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ancModeMap[AncMode.UNDEFINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        ANC_MODE_SWITCH_MAP = ancModeMap;
        // Uses the same literal-position scheme: position 1 maps to 1, position 0 maps to 2 and
        // position 2 maps to 3.
        int[] connectionStateMap = new int[ConnectionState.values().length];
        try {
            connectionStateMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            connectionStateMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            connectionStateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
