package app.landing2;

/**
 * Receives the tapped item's enum name, not its position in the list.
 */
public interface SettingsMenuListener2 {
    void onItemClick(SettingsMenuItem2 settingsMenuItem2);
}
