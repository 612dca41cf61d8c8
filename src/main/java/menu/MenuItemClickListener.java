/*
 * Handles popup menu clicks by kind; any kind other than 1 reports the click as unhandled by
 * returning false.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.telvaza.app.features.eq.EQToggleableCard;

/**
 * Popup menu item listener; kind picks the target. Kind 1: the EQ card's reset menu, whose item
 * puts the curve back through the card's resetPositions.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every item of the menu triggers the reset, whatever its id, and the target must be an
        // EQToggleableCard.
        if (kind == 1) {
            ((EQToggleableCard) target).resetPositions.invoke();
            // Returning true marks the click as consumed.
            return true;
        }
        return false;
    }
}
