/*
 * Stores an untyped button and a kind number, both fixed at construction; callers cast button to
 * its real type.
 */
package app.profile;

/**
 * Holds the button that is enabled or disabled with the reconnect state (the switch-headphones
 * button); kind tells such helpers apart.
 */
public final class ReconnectAwareButtonHelper {
    public final Object button;
    public final int kind;

    public ReconnectAwareButtonHelper(Object button, int kind) {
        this.button = button;
        this.kind = kind;
    }
}
