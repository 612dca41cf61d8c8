package app.landing2;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.freshnrebel.apps.personalsound.R;

import java.util.List;

import bindingsupport.BaseBinding;
import bindingsupport.BindingMapperHolder;
import callbacks.LicenceDialogListener;
import clicks.LicenceClickHandler;
import licenses.LibraryEntry;
import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import app.databinding.LicenceItemBinding;

/**
 * Shows each library's name and version. Clicking a row passes its entry on toward the licence
 * dialog.
 */
public final class LicensesAdapter extends RecyclerAdapter {
    public final List libraries;
    public final LicenceDialogListener listener;

    /**
     * Every element of the list must be a LibraryEntry, because each one is cast when it is bound.
     */
    public LicensesAdapter(List list, LicenceDialogFunction licenceDialogFunction) {

        this.libraries = list;
        this.listener = licenceDialogFunction;
    }

    @Override
    public final int getItemCount() {
        return this.libraries.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder viewHolder, int i) {
        LibraryEntry libraryEntry = (LibraryEntry) this.libraries.get(i);
        LicenseViewHolder licenseViewHolder = (LicenseViewHolder) viewHolder;
        LicenceItemBinding licenceItemBinding = licenseViewHolder.binding;
        licenceItemBinding.libNameText.setText(libraryEntry.name);
        licenceItemBinding.libVersionText.setText(libraryEntry.version);
        // A new handler is made on every bind, so a recycled row always acts on the entry it
        // currently shows.
        LicenceClickHandler licenceClickHandler = new LicenceClickHandler(libraryEntry, 2, licenseViewHolder.adapter);
        licenceItemBinding.containerLayout.setOnClickListener(licenceClickHandler);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext() );
        // static reads kept for class initialisation
        int marker = LicenceItemBinding.classMarker;
        DataBinderMapperImpl mapper = BindingMapperHolder.mapper;
        LicenceItemBinding inflate = (LicenceItemBinding) BaseBinding.inflate(from, R.layout.license_list_item, recyclerView);
        return new LicenseViewHolder(this, inflate);
    }
}
