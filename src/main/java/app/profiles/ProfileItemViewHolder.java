package app.profiles;

import app.databinding.SwitchItemBinding;

import app.recycler.ItemViewHolder;

import app.databinding.ScreenStatesBinding;

/**
 * Holder for view type 0 (DEFAULT rows). It keeps the adapter so the switch listener can reach the
 * adapter's listener.
 */
public final class ProfileItemViewHolder extends ItemViewHolder {
    public final ProfilesViewAdapter adapter;
    public final SwitchItemBinding binding;
    public final ScreenStatesBinding bindingHelper;

    public ProfileItemViewHolder(ProfilesViewAdapter profilesViewAdapter, SwitchItemBinding switchItemBinding, ScreenStatesBinding screenStatesBinding) {
        super(switchItemBinding.root);
        this.adapter = profilesViewAdapter;
        this.binding = switchItemBinding;
        this.bindingHelper = screenStatesBinding;
    }
}
