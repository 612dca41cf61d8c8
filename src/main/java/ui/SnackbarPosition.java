/*
 * Declaration order gives TOP ordinal 0 and BOTTOM ordinal 1.
 */
package ui;

/** Where the custom snackbar shows: at the top or the bottom of its parent. */
public enum SnackbarPosition {
    TOP,
    BOTTOM
}
