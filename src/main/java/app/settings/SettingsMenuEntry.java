/*
 * Lists the settings rows in order; an ordinal follows position here, so inserting a constant
 * before LICENSES shifts the legal entries' numbers.
 */
package app.settings;

/**
 * The settings and legal menu entries. SettingsNavigationClickHandler routes by ordinal, so
 * LICENSES, PRIVACY_POLICY and TERM_CONDITIONS must stay 6, 7 and 8.
 */
public enum SettingsMenuEntry {
    PROFILES,
    SWITCH_HEADPHONES,
    USER_PREFERENCES,
    ABOUT_TELVAZA,
    LEGAL,
    REPORT_A_BUG,
    LICENSES,
    PRIVACY_POLICY,
    TERM_CONDITIONS
}
