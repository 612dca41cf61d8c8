/*
 * Shows CustomViewDialogFragment in a plain FragmentActivity and checks how DialogContent controls
 * it. The tests cover which parts are visible, whether it can be cancelled, that a primary button
 * with no listener dismisses, and that it does not survive the activity being recreated. They also
 * check that bindContent switches a progress dialog back to a normal one. The helper show builds a
 * themed activity, shows the fragment and drains the main looper, so the dialog is laid out before
 * any assertion.
 */
package app.card;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.freshnrebel.apps.personalsound.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's dialog as the calibration and licence screens show it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomViewDialogFragmentTest {

    private CustomViewDialogFragment show(DialogContent content) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so it is in place when the activity and the dialog
        // inflate their views.
        controller.get().setTheme(R.style.Theme_PersonalSound);
        FragmentActivity activity = controller.setup().get();
        CustomViewDialogFragment dialog = new CustomViewDialogFragment(content);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Runs the pending fragment transaction, so getView and getDialog are non-null on return.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void showsTheGivenPartsAndAButtonWithoutListenerDismisses() {
        CustomViewDialogFragment dialog = show(new DialogContent("Licence", "Text of the licence", "Close", null, null, null, null, false, 0));
        View root = dialog.getView();
        TextView title = root.findViewById(R.id.dialog_title);
        assertEquals("Licence", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_message_scroll).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_borderless_btn).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.dialog_image).getVisibility());
        // With this content the dialog must not be cancellable.
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());

        // No click listener was supplied, so the primary button is expected to dismiss the dialog.
        dialog.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDialogShownWhenTheScreenIsRecreatedIsClosed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_PersonalSound);
        new CustomViewDialogFragment(new DialogContent("Licence", null, "Close", null, null, null, null, false, 0))
                .show(controller.setup().get().getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();

        // Recreation rebuilds the activity from saved state. The dialog must not be restored,
        // leaving no fragments.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void progressHidesThePrimaryButtonUntilRebound() {
        // This content carries an image and the true flag. With these, the progress bar shows, the
        // primary button hides and the dialog can be cancelled.
        CustomViewDialogFragment dialog = show(new DialogContent(null, null, "Start", "Exit", null, null, R.drawable.vector_connection_lost, true, 256));
        View root = dialog.getView();
        Dialog window = dialog.getDialog();
        assertTrue(shadowOf(window).isCancelable());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_progress_bar).getVisibility());
        assertEquals(View.GONE, dialog.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.dialog_image).getVisibility());

        // Rebinding with the flag false and no image reverses the progress state on the same views
        // without recreating the dialog.
        dialog.bindContent(new DialogContent(null, null, "Start", "Exit", null, null, null, false, 0));
        assertEquals(View.GONE, root.findViewById(R.id.dialog_progress_bar).getVisibility());
        assertEquals(View.VISIBLE, dialog.primaryButton.getVisibility());
    }
}
