/*
 * An immutable back-stack entry known only by its string id.
 */
package app.navigation;

/** One entry of the navigation back stack, by its id. */
public final class NavigationEntry {
    public final String id;

    public NavigationEntry(String id) {
        this.id = id;
    }
}
