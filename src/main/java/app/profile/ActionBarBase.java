/*
 * Declares the action-bar operations an implementation must supply: opening and closing the menu,
 * collapsing action views, home-as-up and display options, visibility, the window title and key
 * handling. Every method is abstract, so subclasses define all behaviour, including what each
 * boolean result means.
 */
package app.profile;

import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;

/** An action bar: its menu, title, display options and visibility. */
public abstract class ActionBarBase {
    public abstract boolean openMenu();

    public abstract boolean closeMenu();

    public abstract boolean collapseActionView();

    public abstract void setDefaultHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeAsUpEnabled(boolean enabled);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setWindowTitle(CharSequence title);

    public abstract void show();

    public abstract void hide();

    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract int getDisplayOptions();

    public abstract Context getThemedContext();

    public abstract boolean invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration configuration);

    public abstract void onDestroy();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

    public abstract boolean onMenuKeyEvent(KeyEvent keyEvent);
}
