/*
 * One callback per tapped settings row, given its SettingsMenuEntry constant.
 */
package app.settings;

/**
 * Receives the tapped item's enum name, not its position in the list.
 */
public interface SettingsMenuClickListener {
    void onItemClick(SettingsMenuEntry entry);
}
