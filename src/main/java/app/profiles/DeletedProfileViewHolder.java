/*
 * Holds the views of one profile row in the deleted state. The row keeps its owning adapter, the
 * delete-section binding whose root becomes the item view, and a helper whose second and third
 * parts the adapter binds to the undo button and the message text.
 */
package app.profiles;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileDeleteSectionBindingBase;

import app.profile.VariantHolder;

public final class DeletedProfileViewHolder extends RecyclerView.ViewHolder {
    public final ProfilesViewAdapter adapter;
    public final ProfileDeleteSectionBindingBase binding;
    public final VariantHolder bindingHelper;

    public DeletedProfileViewHolder(ProfilesViewAdapter profilesViewAdapter, ProfileDeleteSectionBindingBase profileDeleteSectionBindingBase, VariantHolder variantHolder) {
        super(profileDeleteSectionBindingBase.getRoot());
        this.adapter = profilesViewAdapter;
        this.binding = profileDeleteSectionBindingBase;
        this.bindingHelper = variantHolder;
    }
}
