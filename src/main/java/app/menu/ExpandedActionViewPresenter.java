/*
 * Only stores the current expanded item, which stays null until set.
 */
package app.menu;

/** The presenter of a toolbar's expanded action view and its expanded item. */
public class ExpandedActionViewPresenter {
    public MenuItemModel currentExpandedItem;
}
