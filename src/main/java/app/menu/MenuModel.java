package app.menu;

import android.view.Menu;

/** A menu as the presenter callbacks receive it. */
public abstract class MenuModel implements Menu {
}
