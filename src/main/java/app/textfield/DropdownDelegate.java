/*
 * Holds the text view and an expanded flag; setExpanded only stores the flag and does not open or
 * close the dropdown.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

/** The dropdown of a text field: its text view, and whether it shows as expanded. */
public class DropdownDelegate {
    public AutoCompleteTextView textView;
    public boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
