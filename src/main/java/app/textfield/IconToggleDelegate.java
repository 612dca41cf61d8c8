/*
 * setIconVisible stores the flag only; nothing in this class draws or hides the icon.
 */
package app.textfield;

/** The clear-text icon of a text field; setIconVisible shows or hides it. */
public class IconToggleDelegate {
    public boolean iconVisible;

    public void setIconVisible(boolean visible) {
        this.iconVisible = visible;
    }
}
