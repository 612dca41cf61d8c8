/*
 * Holds a licence row's binding and the owning adapter, so the bind step can reach the row's views
 * and pass the adapter to that row's click handler.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LicenceItemBinding;

public final class LicenseViewHolder extends RecyclerView.ViewHolder {
    public final LicensesAdapter adapter;
    public final LicenceItemBinding binding;
    public static final int viewType = 0;

    public LicenseViewHolder(LicensesAdapter licensesAdapter, LicenceItemBinding licenceItemBinding) {
        super(licenceItemBinding.getRoot());
        this.binding = licenceItemBinding;
        this.adapter= licensesAdapter;
    }
}
