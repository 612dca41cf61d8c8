/*
 * Covers two view helpers. VariantHolder.bindProfileUndo finds the undo button and text in a
 * deleted-profile row and throws a NullPointerException naming the id when they are missing.
 * GenderArrayAdapter adds its hint in front of the gender choices as an entry that cannot be
 * picked.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import org.robolectric.RuntimeEnvironment;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.calibration.gender.GenderItem;
import com.telvaza.aspen.Gender;

import com.telvaza.app.AppReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsAndAdaptersTest {
    @Rule
    public final AppReset reset = new AppReset();

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deletedProfileRowBindsItsUndoButtonAndText_missingViewsAreNamed() {
        // The theme is set on the application context before inflating, so the row is built
        // against the app style.
        context.setTheme(R.style.Theme_PersonalSound);
        View row = LayoutInflater.from(context).inflate(R.layout.profile_list_item_deleted, new FrameLayout(context), false);

        VariantHolder holder = VariantHolder.bindProfileUndo(row);

        // In the holder, the second slot holds the undo button and the third holds the undo text.
        assertEquals(R.id.profiles_undo_button, ((View) holder.getSecond()).getId());
        assertEquals(R.id.profiles_undo_text, ((View) holder.getThird()).getId());
        try {
            // An empty ConstraintLayout lacks the views, so binding fails with a message naming
            // profiles_undo_button.
            VariantHolder.bindProfileUndo(new ConstraintLayout(context));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("profiles_undo_button"));
        }
    }

    @Test
    public void genderHintLeadsTheChoicesAndCannotBePicked() {
        GenderItem male = new GenderItem("Male", Gender.MAN);
        // With one choice plus the hint, the count is 2. Position 0 holds the hint, which is not a
        // GenderItem and is disabled, and the choice moves to position 1.
        GenderArrayAdapter adapter = new GenderArrayAdapter(context, new GenderItem[] {male}, "Gender");

        assertEquals(2, adapter.getCount());
        assertFalse(adapter.getItem(0) instanceof GenderItem);
        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(1));
        assertEquals(male, adapter.getItem(1));
    }
}
