/*
 * A listener pair for a menu closing and a submenu opening.
 */
package app.menu;

/** Told when a menu closes or a submenu opens. */
public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusClosing);

    boolean onOpenSubMenu(MenuModel menu);
}
