/*
 * Immutable value for one settings row: its menu entry, title string resource, optional right icon
 * resource and top line flag. Equality and hashing cover all four fields, so two items built from
 * the same arguments compare equal.
 */
package app.settings;

import java.util.Objects;

public final class SettingsMenuItem {
    public final boolean isTopLineVisible;
    public final SettingsMenuEntry name;
    /**
     * Boxed so that null can mean no icon; the adapter skips all icon setup when it is null.
     */
    public final Integer rightIconRes;
    public final int titleRes;

    public SettingsMenuItem(SettingsMenuEntry name2, int titleRes2, Integer rightIconRes2, boolean isTopLineVisible2) {
        this.name = name2;
        this.titleRes = titleRes2;
        this.rightIconRes = rightIconRes2;
        this.isTopLineVisible = isTopLineVisible2;
    }

    @Override
    public final boolean equals(Object object) {
        Object other;
        if (this == (other = object)) {
            return true;
        }
        if (!(other instanceof SettingsMenuItem)) {
            return false;
        }
        SettingsMenuItem settingsMenuItem = (SettingsMenuItem)other;
        other = settingsMenuItem.name;
        // Enum constants are singletons, so reference comparison is enough for name.
        if (this.name != other) {
            return false;
        }
        if (this.titleRes != settingsMenuItem.titleRes) {
            return false;
        }
        // Objects.equals treats two null icons as equal and never unboxes a null.
        if (!Objects.equals(this.rightIconRes, settingsMenuItem.rightIconRes)) {
            return false;
        }
        if (this.isTopLineVisible == settingsMenuItem.isTopLineVisible) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // name must not be null here or hashCode throws NullPointerException, while equals accepts
        // a null name.
        int result = this.name.hashCode();
        result=result*31+this.titleRes;
        Integer icon = this.rightIconRes;
        int iconHash = icon == null ? 0 : icon.hashCode();
        // Example: for name hash h, title t, icon hash i and flag true, the result is
        // ((h*31+t)*31+i)*31+1, wrapping on int overflow.
        result=(result*31+iconHash)*31;
        return result+(this.isTopLineVisible?1:0);
    }

    @Override
    public final String toString() {
        return "SettingsMenuItem(name=" + name + ", titleRes=" + titleRes + ", rightIconRes=" + rightIconRes + ", isTopLineVisible=" + isTopLineVisible + ')';
    }

}
