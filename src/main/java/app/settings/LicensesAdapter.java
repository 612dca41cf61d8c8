/*
 * Shows one list row per library entry, filling in its name and artifact version through the row's
 * data binding. Each bind gives the row a new LicenceClickHandler built from the entry, the number
 * 2 and this adapter, whose listener field holds the function that opens the licence dialog. Rows
 * are inflated from license_list_item and wrapped in LicenseViewHolder, which bind casts back to.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.freshnrebel.apps.personalsound.R;

import java.util.List;

import clicks.LicenceClickHandler;
import com.mikepenz.aboutlibraries.entity.Library;
import kotlin.jvm.functions.Function2;

import app.databinding.LicenceItemBinding;

public final class LicensesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List libraries;
    /**
     * Typed as the generic Function2, although the constructor only accepts a
     * LicenceDialogFunction.
     */
    public final Function2 listener;

    public LicensesAdapter(List list, LicenceDialogFunction licenceDialogFunction) {

        this.libraries = list;
        this.listener = licenceDialogFunction;
    }

    @Override
    public final int getItemCount() {
        return this.libraries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The list is raw, so every element must be a Library or this cast throws
        // ClassCastException.
        Library libraryEntry = (Library) this.libraries.get(i);
        LicenseViewHolder licenseViewHolder = (LicenseViewHolder) viewHolder;
        LicenceItemBinding licenceItemBinding = licenseViewHolder.binding;
        licenceItemBinding.libNameText.setText(libraryEntry.getName());
        licenceItemBinding.libVersionText.setText(libraryEntry.getArtifactVersion());
        // A new handler is set on every bind and replaces the one from the row's previous
        // position, so a recycled row opens the library it now shows.
        LicenceClickHandler licenceClickHandler = new LicenceClickHandler(libraryEntry, 2, licenseViewHolder.adapter);
        licenceItemBinding.containerLayout.setOnClickListener(licenceClickHandler);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext() );
        // static reads kept for class initialisation
        int marker = LicenceItemBinding.classMarker;
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the layout params resolve against it.
        LicenceItemBinding inflate = (LicenceItemBinding) DataBindingUtil.inflate(from, R.layout.license_list_item, recyclerView, false);
        return new LicenseViewHolder(this, inflate);
    }
}
