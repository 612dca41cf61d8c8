/*
 * Forwards a settings row tap to the adapter's menu listener, passing the SettingsMenuEntry of the
 * item at the position captured when the row was bound.
 */
package app.settings;

import android.view.View;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final int position;

    public SettingsItemClickListener(SettingsAdapter settingsAdapter, int i) {

        this.adapter = settingsAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SettingsAdapter settingsAdapter = this.adapter;
        // The item is read at tap time, so the list must still have an element at this position.
        settingsAdapter.listener.onItemClick(((SettingsMenuItem) settingsAdapter.items.get(this.position)).name);
    }
}
