/*
 * Drives EQToggleableCard, a collapsible card with a switch in its header, through the views in
 * its binding. The tests check three things: header clicks move the content container between
 * visible and gone, views handed in as state-aware content are enabled only while the card is
 * enabled and the switch is on, and the outer switch listener hears user clicks but not
 * setSwitchChecked calls. Each test method gets a new card from the field initialisers, so no
 * state carries over between tests.
 */
package app.card;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.features.eq.EQToggleableCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The collapsible card with a switch, through its one subclass, the EQ card.
 */
@RunWith(RobolectricTestRunner.class)
public class ToggleableCardTest {

    /**
     * The card is inflated under the app theme, not the bare application context.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PersonalSound);
    private final EQToggleableCard card = new EQToggleableCard(context, Robolectric.buildAttributeSet().build());

    @Test
    public void headerClicksCollapseAndExpandTheEqContent() {
        assertEquals(context.getString(R.string.eq_header), card.getBinding().toggleableCardHeaderText.getText().toString());
        // The EQ content view must be the first child of the content frame.
        assertSame(card.getCardContent(), card.getBinding().toggleableCardContent.getChildAt(0));
        View content = card.getBinding().toggleableCardContentContainer;
        assertEquals(View.VISIBLE, content.getVisibility());
        // The first click sets GONE, not INVISIBLE, so the collapsed content takes no space; the
        // second click brings back VISIBLE.
        card.getBinding().toggleableCardHeader.performClick();
        assertEquals(View.GONE, content.getVisibility());
        card.getBinding().toggleableCardHeader.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void stateAwareViewsNeedTheCardEnabledAndTheSwitchOn() {
        View control = new View(context);
        card.setStateAwareContent(Collections.singletonList(control));
        card.setCardEnabled(true);
        // With the card enabled and the switch off, the control stays disabled. Only the pair
        // enabled plus checked turns it on, and disabling the card then turns it off even though
        // the switch is still checked.
        card.setSwitchChecked(false);
        assertFalse(control.isEnabled());
        card.setSwitchChecked(true);
        assertTrue(control.isEnabled());
        card.setCardEnabled(false);
        assertFalse(control.isEnabled());
    }

    @Test
    public void onlyTheUsersToggleReachesTheOuterListener() {
        int[] calls = {0};
        card.setSwitchOnChangedListener((button, checked) -> calls[0]++);
        // A programmatic check is not reported: the counter stays at 0.
        card.setSwitchChecked(true);
        assertEquals(0, calls[0]);
        // The card is enabled before the click, so the click goes through: the switch moves from
        // checked to unchecked and the listener runs exactly once.
        card.setCardEnabled(true);
        card.getBinding().toggleableCardSwitch.performClick();
        assertEquals(1, calls[0]);
        assertFalse(card.getBinding().toggleableCardSwitch.isChecked());
    }
}
