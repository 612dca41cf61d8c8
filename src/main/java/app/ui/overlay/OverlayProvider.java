package app.ui.overlay;

/** Tints a surface colour for its elevation. */
public class OverlayProvider {
}
