/*
 * Exposes the profiles screen's views as final fields: three panel layouts, the binding of the
 * included no-profile layout, and the profile RecyclerView. noProfileInclude can be null, because
 * the subclass passes null when slot 6 is null. The other fields take whatever the subclass casts
 * from its binding array.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.IncludedLayoutBinding;
import binding.BindingBase;

public abstract class ProfilesBindingBase extends BindingBase {

    public final ConstraintLayout profilesPanel;
    public final ConstraintLayout profilesHeaderPanel;
    public final ConstraintLayout emptyStatePanel;
    public final IncludedLayoutBinding noProfileInclude;
    public final RecyclerView profileRecycler;

    public ProfilesBindingBase(Object bindingComponent, View root, ConstraintLayout profilesPanel, ConstraintLayout profilesHeaderPanel, ConstraintLayout emptyStatePanel, IncludedLayoutBinding noProfileInclude, RecyclerView profileRecycler) {
        super(bindingComponent, root, 0);
        this.profilesPanel = profilesPanel;
        this.profilesHeaderPanel = profilesHeaderPanel;
        this.emptyStatePanel = emptyStatePanel;
        this.noProfileInclude = noProfileInclude;
        this.profileRecycler = profileRecycler;
    }
}
