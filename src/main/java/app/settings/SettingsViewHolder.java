/*
 * Looks up a settings row's title, right icon, click container and top divider once, when the row
 * view is created. After that, binding only sets values on these cached views.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.freshnrebel.apps.personalsound.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView rightIcon;
    public final TextView title;
    public final View topLine;

    public SettingsViewHolder(View view) {
        super(view);
        // findViewById returns null for an id absent from the layout; the casts still pass, but
        // the adapter's later use of the field would throw.
        View findViewById = view.findViewById(R.id.settings_item_right_icon);
        this.rightIcon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.settings_item_title);
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.settings_menu_item_container);
        this.container = findViewById3;
        View findViewById4 = view.findViewById(R.id.cell_top_line);
        this.topLine = findViewById4;
    }
}
