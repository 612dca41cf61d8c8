package app.card;

import ui.SnackbarPosition;

/**
 * Maps a snackbar position's ordinal to the swipe case used when dragging and dismissing.
 */
public abstract class SwipeDirectionMap {
    public static final int[] DIRECTION_BY_GRAVITY;

    static {
        // Ordinal 0 maps to 1 and ordinal 1 to 2; any other ordinal stays 0, which swipe handling
        // rejects.
        int[] directions = new int[SnackbarPosition.values().length];
        try {
            SnackbarPosition position = SnackbarPosition.TOP;
            directions[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            SnackbarPosition position = SnackbarPosition.BOTTOM;
            directions[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        DIRECTION_BY_GRAVITY = directions;
    }
}
