package app.menu;

/** The presenter of a toolbar's expanded action view: c is the expanded item. */
public class ExpandedActionViewPresenter {
    public MenuItemModel c;
}
