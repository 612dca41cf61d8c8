/*
 * What collapseActionView's boolean result means is left to each subclass.
 */
package app.menu;

/** A menu item that may show an expanded action view. */
public abstract class MenuItemModel {
    public abstract boolean collapseActionView();
}
