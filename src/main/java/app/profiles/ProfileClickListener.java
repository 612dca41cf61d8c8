/*
 * Click handler that moves one profile row between view states. Action type 0 puts the row back
 * into EDIT, which is how a delete is undone, and any other value marks it DELETED. The new state
 * is written into the shared ProfileListObject, and the adapter is told to rebind the stored
 * position, so getItemViewType picks the holder that matches.
 */
package app.profiles;

import android.view.View;

import app.util.Assertions;

public final class ProfileClickListener implements View.OnClickListener {
    public final int actionType;
    public final ProfileListObject profileObj;
    public final ProfilesViewAdapter adapter;
    public final int position;

    public ProfileClickListener(ProfileListObject profileListObject, ProfilesViewAdapter profilesViewAdapter, int i, int i2) {
        this.actionType = i2;
        this.profileObj = profileListObject;
        this.adapter = profilesViewAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionType;
        int i2 = this.position;
        ProfilesViewAdapter itemAdapter = this.adapter;
        ProfileListObject profileListObject = this.profileObj;
        switch (i) {
            case 0:
                Assertions.checkNotNullParameter("$profileObj", profileListObject);
                Assertions.checkNotNullParameter("this$0", itemAdapter);
                profileListObject.listViewType = ListViewType.EDIT;
                // The rebind sees a changed view type, so RecyclerView gives this row an edit-type
                // holder.
                itemAdapter.notifyItemChanged(i2);
                return;
            default:
                int i3 = EditProfileViewHolder.deleteActionType;
                Assertions.checkNotNullParameter("$profileObj", profileListObject);
                Assertions.checkNotNullParameter("this$0", itemAdapter);
                profileListObject.listViewType = ListViewType.DELETED;
                itemAdapter.notifyItemChanged(i2);
                return;
        }
    }
}
