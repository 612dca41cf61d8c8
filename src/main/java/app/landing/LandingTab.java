/*
 * Keep the constant order in step with the pager, since each ordinal() matches a tab's page
 * position.
 */
package app.landing;

/**
 * The landing tabs in pager order.
 */
public enum LandingTab {
    TELVAZA,
    HEADPHONES,
    MORE
}
