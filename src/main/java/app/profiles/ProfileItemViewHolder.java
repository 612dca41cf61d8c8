/*
 * Holds the views of one profile row in its default state: the switch-item binding, whose root is
 * the item view, a helper binding for the profile graph, and the owning adapter that the switch
 * listener uses.
 */
package app.profiles;

import app.databinding.SwitchItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScreenStatesBinding;

public final class ProfileItemViewHolder extends RecyclerView.ViewHolder {
    public final ProfilesViewAdapter adapter;
    public final SwitchItemBinding binding;
    public final ScreenStatesBinding bindingHelper;

    public ProfileItemViewHolder(ProfilesViewAdapter profilesViewAdapter, SwitchItemBinding switchItemBinding, ScreenStatesBinding screenStatesBinding) {
        super(switchItemBinding.getRoot());
        this.adapter = profilesViewAdapter;
        this.binding = switchItemBinding;
        this.bindingHelper = screenStatesBinding;
    }
}
