/*
 * Renders the settings menu rows, each from a SettingsMenuItem that supplies a title resource, an
 * optional right icon and whether the divider line above the row shows. Bind resolves the title
 * text and sets the icon, sizing its height by which drawable it is. It then attaches a click
 * listener that reports the item's entry to the SettingsMenuClickListener passed in. Click
 * listeners read the adapter's item list back by position when a row is tapped.
 */
package app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;

import android.view.ViewGroup;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList items;
    public final SettingsMenuClickListener listener;

    public SettingsAdapter(ArrayList arrayList, Context context2, SettingsMenuClickListener settingsNavigationClickHandler) {
        this.items = arrayList;
        this.context = context2;
        this.listener = settingsNavigationClickHandler;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SettingsViewHolder viewHolder = (SettingsViewHolder) holder;
        Object item = this.items.get(i);
        SettingsMenuItem settingsMenuItem = (SettingsMenuItem) item;
        String title = this.context.getResources().getString(settingsMenuItem.titleRes);
        viewHolder.title.setText((CharSequence) title);
        // A null icon skips both the image change and the height change.
        if (settingsMenuItem.rightIconRes != null) {
            ImageView imageView = viewHolder.rightIcon;
            int iconRes = settingsMenuItem.rightIconRes.intValue();
            imageView.setImageResource(iconRes);
            // Only these two drawables get a fixed height; any other icon keeps whatever height
            // the view's layout params already hold.
            switch (iconRes) {
                case R.drawable.ic_right_icon: {
                    // getDimensionPixelSize already gives pixels for the screen's density.
                    imageView.getLayoutParams().height = imageView.getResources().getDimensionPixelSize(R.dimen.settings_item_right_icon_size);
                    break;
                }
                case R.drawable.ic_leave: {
                    imageView.getLayoutParams().height = imageView.getResources().getDimensionPixelSize(R.dimen.settings_item_leave_icon);
                    break;
                }
                default: {
                }
            }
        }
        // The listener stores the bind-time position and looks the item up only when the row is
        // clicked.
        viewHolder.container.setOnClickListener(new SettingsItemClickListener(this, i));
        // 0 and 8 are View.VISIBLE and View.GONE, and GONE also frees the line's space in the
        // layout.
        int visibility = settingsMenuItem.isTopLineVisible ? 0 : 8;
        viewHolder.topLine.setVisibility(visibility);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.settings_list_item, recyclerView, false);
        return new SettingsViewHolder(inflate);
    }
}
