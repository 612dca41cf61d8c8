package com.telvaza.app.features.eq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.bluetooth.BluetoothConnectionManager;
import app.equalizer.ui.EqualizerFragment;
import app.headphones.StandInHost;
import app.headphones.ViewGroupTransitioner;
import app.landing.LandingViewModel;

import com.freshnrebel.apps.personalsound.R;
import com.telvaza.app.AppReset;
import com.telvaza.aspen.Aspen;
import com.telvaza.aspen.StandInAccess;

import eqcurve.EqCurveState;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The EQ card of the equalizer tab, connected to the stand-in headphones with a current profile
 * and the equalizer switched on: the graph, the balls, the tilt slider and the reset menu.
 */
@RunWith(RobolectricTestRunner.class)
public class EQToggleableCardTest {
    @Rule
    public final AppReset reset = new AppReset();
    private FragmentActivity activity;
    /**
     * Reassigned by every showTab call, so a test can remove the current instance and show a fresh
     * tab.
     */
    private EqualizerFragment fragment;
    /**
     * Also replaced by showTab; the waitFor lambdas read this field, so they see the new card.
     */
    private EQToggleableCard card;

    @Before
    public void setUp() {
        // Added before launch so the profile list is not empty when get(0) runs below.
        StandInAccess.addProfile("Evening");
        activity = StandInHost.launch();
        card = showTab();
        StandInHost.connect();
        // Uses the activity-scoped LandingViewModel, which stays the same instance across fragment
        // instances.
        new ViewModelProvider(activity).get(LandingViewModel.class).activateProfile(Aspen.getManager().getProfileService().getProfiles().get(0));
        // A width above 0 is required: draw() builds a bitmap of the graph's size, and
        // Bitmap.createBitmap throws on zero width.
        StandInHost.waitFor(() -> card.getVisibility() == View.VISIBLE && card.cardEnabled && card.graph.getWidth() > 0);
        // Turns the card's switch on, which the first test shows activates the headphone
        // equalizer.
        card.getBinding().toggleableCardSwitch.performClick();
        StandInHost.waitFor(() -> card.graph.isEnabled());
        // This first draw gives the graph its curve and ball positions, which the tests read.
        draw();
    }

    @After
    public void tearDown() {
        StandInHost.dropLinkIfConnected();
    }

    @Test
    public void theSwitchTurnsTheHeadphoneEqualizerOnAndOff() {
        assertTrue(StandInAccess.headsetEqualizerActivated());

        card.getBinding().toggleableCardSwitch.performClick();

        // The headset change arrives asynchronously, so the test polls for it instead of asserting
        // at once.
        StandInHost.waitFor(() -> !StandInAccess.headsetEqualizerActivated());
        assertTrue(!card.graph.isEnabled() && !card.middleBall.isEnabled());
    }

    @Test
    public void headphoneBandsGiveACurveThroughThoseBands() {
        EQConfigValues bands = new EQConfigValues();
        // Indexed by EqFrequency ordinal, so there must be exactly nine entries; the single peak,
        // 60, is at index 4.
        byte[] gains = {-60, -30, 0, 30, 60, 30, 0, -30, -60};
        for (EqFrequency band : EqFrequency.values()) {
            bands.put(band, gains[band.ordinal()]);
        }
        card.graph.pendingConfigValues = bands;
        // The pending values are applied on the next draw, and only while this flag is set.
        card.graph.needsCurveUpdate = true;
        draw();

        EQConfigValues shown = card.graph.getEqConfigValues();
        for (EqFrequency band : EqFrequency.values()) {
            // A tolerance of 2 allows for the curve being fitted through the bands and then read
            // back as bytes.
            assertEquals(band.name(), gains[band.ordinal()], shown.get(band), 2);
        }
        // The one peak (1 kHz) takes the middle ball.
        assertEquals(EqCurveState.indexOf(EqFrequency.F1KHZ), EqCurveState.middleHandle.x, 1f);
    }

    @Test
    public void storedPositionsAreShownAndReadBack() {
        // Read back below, the second point becomes leftHandle and the third middleHandle.
        card.graph.pendingPositions = new EQGraphPoints(new EQPoint(0f, .5f), new EQPoint(.25f, .75f),
                new EQPoint(.5f, .25f), new EQPoint(.75f, .5f), new EQPoint(1f, .5f));
        card.graph.needsPositionUpdate = true;
        draw();

        EQGraphPoints positions = card.graph.getPositions();
        assertEquals(.75f, positions.leftHandle.y, .01f);
        assertEquals(.25f, positions.middleHandle.y, .01f);
        EQConfigValues bands = card.graph.getEqConfigValues();
        // A smaller y is a higher gain: middle at y .25 gives at least 59 at 1 kHz, left at .75
        // gives a cut at 250 Hz, and the last point at .5 gives exactly 0 at 16 kHz.
        assertTrue(bands.get(EqFrequency.F1KHZ) >= 59);
        assertTrue(bands.get(EqFrequency.F250HZ) < 0);
        assertEquals(0, (int) bands.get(EqFrequency.F16KHZ));
        // The balls hang from their points on the curve.
        assertEquals(card.graph.ballController.diagramPositions.bounds.top + EqCurveState.middleHandle.y, card.middleBall.getY(), 1f);
    }

    @Test
    public void draggingABallShowsItsGainSendsTheCurveAndSavesItOnRelease() {
        EQGraphBall ball = card.middleBall;
        float x = ball.getXMiddle();
        // This is the diagram's top edge in graph coordinates; a ball clamped there has a y equal
        // to it.
        float top = card.graph.ballController.diagramPositions.bounds.top;

        touch(MotionEvent.ACTION_DOWN, x, ball.getYMiddle());
        // 500 px above the top, so the ball is clamped to the edge rather than following the
        // finger.
        touch(MotionEvent.ACTION_MOVE, x, top - 500);
        // The tooltip reads the curve as it stood before each move, so a second one shows the top.
        touch(MotionEvent.ACTION_MOVE, x, top - 500);

        // Held at the top of the diagram: +12 dB at 1 kHz, already on the headphones.
        assertEquals(top, ball.getY(), .5f);
        assertEquals("12.0 dB", card.tooltipText.getText().toString());
        EQConfigValues bands = card.graph.getEqConfigValues();
        // 120 goes with the "12.0 dB" tooltip, so the stored value is ten times the dB figure.
        assertEquals(120, bands.get(EqFrequency.F1KHZ), 1);
        // Sent to the headset during the drag, before any release.
        assertEquals((byte) bands.get(EqFrequency.F1KHZ), StandInAccess.headsetEqualizer()[EqFrequency.F1KHZ.ordinal()]);

        touch(MotionEvent.ACTION_UP, x, top - 500);

        assertEquals(View.GONE, card.tooltipView.getVisibility());
        // On release the current headset equalizer is also saved on the headset.
        assertArrayEquals(StandInAccess.headsetEqualizer(), StandInAccess.headsetSavedEqualizer());
        // Stored per connected device, next to the normalized ball positions.
        EQSettings stored = EQLocalStorage.loadSettings(BluetoothConnectionManager.getInstance().connectedDevice);
        assertEquals(bands, stored.eqConfig);
        // The held ball at the diagram top is stored as y 0.
        assertEquals(0f, stored.positions.middleHandle.y, .01f);
    }

    @Test
    public void touchAwayFromTheBallsIsIgnored() {
        // Same x as the middle ball but 1 px from the graph's top, so only the vertical distance
        // keeps the touch off the ball.
        touch(MotionEvent.ACTION_DOWN, card.middleBall.getXMiddle(), 1f);

        assertEquals(View.GONE, card.tooltipView.getVisibility());
    }

    @Test
    public void theTiltSliderTiltsTheCurveItsBallsAndTheHeadphoneBands() {
        float left = card.leftBall.getY();
        float right = card.rightBall.getY();

        // Calls the listener directly with progress 0 and fromUser true; at 0 the left end rises
        // and the right end falls.
        shadowOf(card.sliderBar).getOnSeekBarChangeListener().onProgressChanged(card.sliderBar, 0, true);

        assertTrue(card.leftBall.getY() < left && card.rightBall.getY() > right);
        byte[] bands = StandInAccess.headsetEqualizer();
        assertTrue(bands[EqFrequency.F63HZ.ordinal()] > 0);
        assertTrue(bands[EqFrequency.F16KHZ.ordinal()] < 0);
    }

    @Test
    public void resetPutsTheCurveBackFlat() {
        // Moves the middle ball 40 px up, so the curve is no longer flat before the reset.
        dragMiddleBall(-40);

        card.resetButton.performClick();
        // Returns true only if the menu handled the flat-reset item.
        assertTrue(card.popupMenu.getMenu().performIdentifierAction(R.id.eq_reset_flat, 0));
        StandInHost.idle();
        // The reset reaches the graph only on its next draw.
        draw();

        // A new byte[9] is all zeros, i.e. a flat curve on the headset.
        assertArrayEquals(new byte[9], StandInAccess.headsetEqualizer());
        for (byte gain : card.graph.getEqConfigValues().values()) {
            assertEquals(0, gain);
        }
    }

    @Test
    public void theCurveLeftComesBackFromLocalStorageWhileTheHeadsetKeepsIt() {
        dragMiddleBall(-40);
        float middleY = card.graph.getPositions().middleHandle.y;
        // Removing the fragment leaves the activity and its view models alive.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

        card = showTab();
        // Visibility is not awaited here; enabled and laid out is enough to draw.
        StandInHost.waitFor(() -> card.cardEnabled && card.graph.getWidth() > 0);
        draw();

        // The new tab takes the ball positions from local storage instead of rebuilding them from
        // the headset bands.
        assertTrue(new ViewModelProvider(activity).get(LandingViewModel.class).equalizerProcessor.getEqData().useStoredPositions);
        assertEquals(middleY, card.graph.getPositions().middleHandle.y, .001f);
    }

    private EQToggleableCard showTab() {
        fragment = new EqualizerFragment();
        // Set by the landing host before the tab makes its view.
        fragment.touchController = new ViewGroupTransitioner(0);
        return StandInHost.show(activity, fragment).view.eqToggleCard;
    }

    private void draw() {
        // Draws into an off-screen bitmap at the graph's current size; it is rebuilt every call,
        // so size changes are followed.
        card.graph.draw(new Canvas(Bitmap.createBitmap(card.graph.getWidth(), card.graph.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Sent to the graph, not the ball view, so hit-testing the balls is left to the graph.
        card.graph.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A negative dy drags the ball upward; down, move and up go to the same x.
     */
    private void dragMiddleBall(float dy) {
        EQGraphBall ball = card.middleBall;
        float x = ball.getXMiddle();
        float y = ball.getYMiddle();
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x, y + dy);
        touch(MotionEvent.ACTION_UP, x, y + dy);
    }
}
