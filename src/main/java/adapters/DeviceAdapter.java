/*
 * Shows a list of saved audio devices: setItems replaces the adapter's own list and redraws
 * everything. Each bind puts a device's name into its row and reflects isConnecting. All rows
 * share one click listener, which receives the row view with the device set as its tag.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.SavedAudioDevice;
import app.databinding.ConnectingItemBinding;
import app.databinding.HeadphoneItemBindingImpl;

import com.freshnrebel.apps.personalsound.R;

import java.util.ArrayList;
import java.util.List;

import scan.DeviceClickListener;

/**
 * The scan screen's list of headphones (device_list_item rows). A tap on a row goes to the click
 * listener with the row's device as the view's tag; isConnecting shows the progress bar on the
 * rows.
 */
public final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    public final DeviceClickListener clickListener;
    public final List<SavedAudioDevice> items = new ArrayList<>();
    /**
     * Read only while binding, so a change shows only after the rows are rebound.
     */
    public boolean isConnecting;

    public DeviceAdapter(DeviceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list have
     * no effect until the next call.
     */
    public final void setItems(List list) {
        this.items.clear();
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; the parent only supplies layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_list_item, parent, false);
        return new ViewHolder(new HeadphoneItemBindingImpl(view));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        SavedAudioDevice device = this.items.get(position);
        holder.binding.audioDeviceName.setText(device.getName());
        // INVISIBLE rather than GONE keeps the row's layout the same while connecting.
        holder.binding.connectProgressBar.setVisibility(this.isConnecting ? View.VISIBLE : View.INVISIBLE);
        View row = holder.binding.getRoot();
        row.setTag(device);
        // Rows are disabled during a connection attempt, so taps are ignored.
        row.setEnabled(!this.isConnecting);
        row.setOnClickListener(this.clickListener);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ConnectingItemBinding binding;

        public ViewHolder(ConnectingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
