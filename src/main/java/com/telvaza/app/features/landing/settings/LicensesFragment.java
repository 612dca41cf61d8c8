/*
 * Shows the app's open-source library list. It reads the generated library metadata JSON from the
 * aboutlibraries raw resource and parses it with the Libs builder. The libraries are then sorted
 * into a new Libs stored in libraryFactory, which feeds a LicensesAdapter whose item taps go to a
 * LicenceDialogFunction. The layout is bound by hand, checking each required child view in turn
 * and failing with the name of the first one that is missing. A missing or unreadable resource
 * throws an IllegalStateException, while a parse failure falls back to an empty list.
 */
package com.telvaza.app.features.landing.settings;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.LicensesBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Assertions;
import app.sorting.EntryValueComparator;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.aboutlibraries.Libs;
import app.settings.SettingsPageFragment;
import app.settings.LicenceDialogFunction;
import app.settings.LicensesAdapter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.freshnrebel.apps.personalsound.R;

public final class LicensesFragment extends SettingsPageFragment {
    public static final int classMarker = 0;
    public Libs libraryFactory;
    public LicensesBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Assertions.requireParameter("inflater", layoutInflater);
        super.onCreateView(layoutInflater, viewGroup, bundle);
        Context context = requireContext();
        // Looked up by name at runtime; getIdentifier returns 0 when no such raw resource exists,
        // and openRawResource then throws, which ends in the catch below.
        int identifier = context.getResources().getIdentifier("aboutlibraries", "raw", context.getPackageName());
        String json;
        try {
            InputStream stream = context.getResources().openRawResource(identifier);
            Assertions.requireExpression("ctx.resources.openRawResource(rawResId)", stream);
            InputStreamReader inputStreamReader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            // The stream reader gets an 8192-character BufferedReader, matching the chunk size of
            // the copy loop below.
            BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            try {
                StringWriter stringWriter = new StringWriter();
                char[] buffer = new char[8192];
                while (true) {
                    // Copies the whole resource in chunks of up to 8192 characters until read
                    // returns -1 at end of stream.
                    int read = bufferedReader.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    stringWriter.write(buffer, 0, read);
                }
                json = stringWriter.toString();
                Assertions.requireExpression("buffer.toString()", json);
            } catch (Throwable readError) {
                // On a read error the reader is closed with that error attached and the error is
                // rethrown to the outer catch, which logs it and leaves json null.
                Assertions.closeFinally(bufferedReader, readError);
                throw readError;
            }
            Assertions.closeFinally(bufferedReader, null);
        } catch (Throwable unused) {
            Log.e("AboutLibraries", "Unable to retrieve library information given the `raw` resource identifier. \nPlease make sure either the gradle plugin is properly set up, or the file is manually provided. ");
            System.out.println((Object) "Could not retrieve libraries");
            json = null;
        }
        // A null json means the resource could not be opened or read; this is the only path that
        // stops the screen with an exception.
        if (json == null) {
            throw new IllegalStateException("Please provide the required library data via the available APIs.\nDepending on the platform this can be done for example via `LibsBuilder().withJson()`.\nFor Android there exists an `LibsBuilder.withContext()`, automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\nWhen using compose or other parent modules, please check their corresponding APIs.");
        }
        Libs metaData;
        try {
            metaData = new Libs.Builder().withJson(json).build();
        } catch (Throwable e) {
            Log.e("AboutLibraries", "Failed to parse the meta data *.json file: " + e);
            // On a parse error an empty library and license set is used, so the screen opens with
            // an empty list instead of failing.
            metaData = new Libs(Collections.emptyList(), Collections.emptySet());
        }
        // Libraries are sorted by the comparator.
        List sortedWith = new ArrayList(metaData.getLibraries());
        Collections.sort(sortedWith, new EntryValueComparator(6));
        libraryFactory = new Libs(sortedWith, metaData.getLicenses());
        // Inflated with no parent; the returned root is attached by the fragment framework.
        View inflate = layoutInflater.inflate(R.layout.fragment_licenses, (ViewGroup) null, false);
        // missingId is moved to each next ID before that view is looked up, so the error names the
        // first absent view. For example, a found divider and a missing end guideline give
        // licenses_guideline_end.
        int missingId = R.id.licenses_divider;
        View divider = ViewBindings.findChildViewById(inflate, R.id.licenses_divider);
        if (divider != null) {
            missingId = R.id.licenses_guideline_end;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.licenses_guideline_end);
            if (guideline != null) {
                missingId = R.id.licenses_guideline_start;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.licenses_guideline_start);
                if (guideline2 != null) {
                    missingId = R.id.licenses_header;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.licenses_header);
                    if (textView != null) {
                        missingId = R.id.licenses_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.licenses_list);
                        if (recyclerView != null) {
                            // Built only after all five child views are found; the last argument 2
                            // is the variant read by the switch below.
                            this.binding = new LicensesBinding((ConstraintLayout) inflate, divider, guideline, guideline2, textView, recyclerView, 2);
                            Libs libraryFactory = this.libraryFactory;
                            if (libraryFactory == null) {
                                Assertions.fail("libraryFactory");
                                throw null;
                            }
                            // The adapter gets the sorted libraries from libraryFactory, so the
                            // displayed order follows the comparator.
                            LicensesAdapter licensesAdapter = new LicensesAdapter(libraryFactory.getLibraries(), new LicenceDialogFunction(this));
                            LicensesBinding listBinding = this.binding;
                            if (listBinding != null) {
                                ((RecyclerView) listBinding.list).setAdapter(licensesAdapter);
                                LicensesBinding rootBinding = this.binding;
                                if (rootBinding != null) {
                                    ConstraintLayout root;
                                    // Both branches return the same root field, so the variant
                                    // does not change the result.
                                    switch (rootBinding.variant) {
                                        case 2:
                                            root = (ConstraintLayout) rootBinding.root;
                                            break;
                                        default:
                                            root = (ConstraintLayout) rootBinding.root;
                                            break;
                                    }
                                    Assertions.requireExpression("getRoot(...)", root);
                                    return root;
                                }
                                Assertions.fail("binding");
                                throw null;
                            }
                            Assertions.fail("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message includes that view's
        // full resource name.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
