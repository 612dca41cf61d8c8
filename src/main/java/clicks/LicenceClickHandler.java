/*
 * When a library's row is clicked, builds one text from all of that library's licences and passes
 * it, with the library name, to the adapter's listener.
 */
package clicks;

import android.view.View;

import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

import app.settings.LicensesAdapter;

/**
 * A licence row's click (kind 2): hands the library's name and its licence text to the adapter's
 * listener, which shows the licence dialog.
 */
public final class LicenceClickHandler implements View.OnClickListener {
    public final Library library;
    public final int kind;
    public final LicensesAdapter adapter;

    public LicenceClickHandler(Library library, int kind, LicensesAdapter adapter) {
        this.library = library;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        StringBuilder text = new StringBuilder();
        for (License license : library.getLicenses()) {
            // A blank line separates licences but none comes before the first, so two licences
            // give "A\n\nB". A library with no licences yields an empty string.
            if (text.length() > 0) {
                text.append("\n\n");
            }
            // Falls back to the licence name when there is no full text, so every licence adds
            // something.
            text.append(license.getLicenseContent() != null ? license.getLicenseContent() : license.getName());
        }
        adapter.listener.invoke(library.getName(), text.toString());
    }
}
