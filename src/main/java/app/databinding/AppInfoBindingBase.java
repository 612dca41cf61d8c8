/*
 * Holds the app info screen's version TextView and legal RecyclerView as final fields, set once by
 * the constructor after the BindingBase constructor runs with a third argument of 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public abstract class AppInfoBindingBase extends BindingBase {

    public final TextView versionText;
    public final RecyclerView legalList;

    public AppInfoBindingBase(Object bindingComponent, View root, TextView versionText, RecyclerView legalList) {
        super(bindingComponent, root, 0);
        this.versionText = versionText;
        this.legalList = legalList;
    }
}
