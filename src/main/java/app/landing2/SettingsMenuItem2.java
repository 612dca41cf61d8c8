package app.landing2;

/**
 * The settings and legal menu entries. SettingsNavigationClickHandler routes by ordinal, so
 * LICENSES, PRIVACY_POLICY and TERM_CONDITIONS must stay 6, 7 and 8. The menu listener names
 * four entries differently; those names stand for the same constants.
 */
public enum SettingsMenuItem2 {
    PROFILES,
    SWITCH_HEADPHONES,
    USER_PREFERENCES,
    ABOUT_TELVAZA,
    LEGAL,
    REPORT_A_BUG,
    LICENSES,
    PRIVACY_POLICY,
    TERM_CONDITIONS;

    public static final SettingsMenuItem2 PROFILE_MANAGEMENT = PROFILES;
    public static final SettingsMenuItem2 RESTART_SCANNING_SETUP = SWITCH_HEADPHONES;
    public static final SettingsMenuItem2 LEGAL_AND_COMPLIANCE = LEGAL;
    public static final SettingsMenuItem2 REPORT_BUG = REPORT_A_BUG;
}
