/*
 * A static initializer fills the table once, and only CONNECTING maps to 1 while every other state
 * stays 0.
 */
package app.landing;

// Lookup table from ConnectionState ordinals to switch case labels.
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$app$landing$ConnectionState;

    static {
        int[] states = new int[ConnectionState.values().length];
        try {
            ConnectionState connecting = ConnectionState.CONNECTING;
            states[connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$landing$ConnectionState = states;
    }
}
