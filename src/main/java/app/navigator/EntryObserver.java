/*
 * Pairs a navigator with one back-stack entry; both are fixed at construction and only stored
 * here.
 */
package app.navigator;

import app.navigation.NavigationEntry;

/** Watches the fragment view of one back-stack entry for its navigator. */
public final class EntryObserver {
    public final EntryNavigator navigator;
    public final NavigationEntry entry;

    public EntryObserver(EntryNavigator navigator, NavigationEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }
}
