/*
 * Holds the views of one profile row in the name-editing state. It keeps the owning adapter, the
 * edit binding and a helper binding for the profile graph, so that the listeners created while
 * binding can reach them.
 */
package app.profiles;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileNameEditBindingBase;

import app.databinding.ScreenStatesBinding;

/**
 * Only used in edit mode
 */
public final class EditProfileViewHolder extends RecyclerView.ViewHolder
{
    public static final int deleteActionType = 0;

    public EditProfileViewHolder(@NonNull ProfilesViewAdapter adapter, @NonNull ProfileNameEditBindingBase binding, @NonNull ScreenStatesBinding bindingHelper)
    {
        // The binding's root becomes the item view that RecyclerView recycles for this row.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        this.bindingHelper = bindingHelper;
    }

    /**
     * Adapter associated with this ViewHolder
     */
    public final ProfilesViewAdapter adapter;
    public final ProfileNameEditBindingBase binding;
    public final ScreenStatesBinding bindingHelper;
}
