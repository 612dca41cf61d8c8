package androidx.appcompat.widget;

import app.menu.MenuItemModel;

/** The presenter of a toolbar's expanded action view: c is the expanded item. */
public class n3_2 {
    public MenuItemModel c;
}
