/*
 * Each row layout has a fixed int given in its constructor instead of its ordinal, so reordering
 * the constants keeps the numbers.
 */
package app.profiles;

/**
 * Row layouts of the profile list; viewType is the adapter's view type number.
 */
public enum ListViewType {
    DEFAULT(0),
    EDIT(1),
    DELETED(2);

    public final int viewType;

    ListViewType(int viewType) {
        this.viewType = viewType;
    }
}
