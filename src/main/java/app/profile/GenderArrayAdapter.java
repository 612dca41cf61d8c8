/*
 * Gives a spinner a hint followed by gender items, and disables the hint row so it cannot be
 * chosen from the list.
 */
package app.profile;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.telvaza.app.features.calibration.gender.GenderItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gender spinner's choices, led by the hint: position 0 is the hint text (not a GenderItem, so
 * it counts as no choice and cannot be picked from the list), then the gender items in order.
 */
public final class GenderArrayAdapter extends ArrayAdapter<Object> {

    public GenderArrayAdapter(Context context, GenderItem[] items, String hint) {
        super(context, android.R.layout.simple_spinner_item, withHint(items, hint));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private static List<Object> withHint(GenderItem[] items, String hint) {
        List<Object> choices = new ArrayList<>();
        // The hint goes first, so items[i] sits at position i + 1; e.g. three items give four
        // rows.
        choices.add(hint);
        choices.addAll(Arrays.asList(items));
        return choices;
    }

    @Override
    public boolean isEnabled(int position) {
        // isEnabled affects only the list rows, so the spinner still starts on row 0, the hint.
        return position != 0;
    }
}
