/*
 * A card view for the equalizer. The constructor looks up the graph, the three balls, the slider
 * and the reset button inside the card content, registers them as state-aware content, and adds an
 * inflated tooltip to the binding root. Enablement combines the connection state with
 * forcedDisabled. setResetPositions installs the reset callback and builds the reset button's
 * popup menu. getEqSettingsForStorage snapshots the graph's values and positions, then clears its
 * change flag.
 */
package com.telvaza.app.features.eq;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.card.CardStyleableContentConfig;
import app.card.ReconnectClickListener;
import app.card.ToggleableCard;
import com.freshnrebel.apps.personalsound.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.util.Assertions;

import menu.MenuItemClickListener;
import app.navigation.NavigationLambda;

public final class EQToggleableCard extends ToggleableCard {

    public static final int NONE = 0;

    public final Button resetButton;
    public final EQGraph graph;
    public final SeekBar sliderBar;
    public final EQGraphBall leftBall;
    public final EQGraphBall middleBall;
    public final EQGraphBall rightBall;

    /**
     * Inflated in the constructor, with its value text found inside it.
     */
    public View tooltipView;

    public TextView tooltipText;

    /**
     * Stays EQConstantFunction until setResetPositions replaces it.
     */
    public Function0 resetPositions = EQConstantFunction.INSTANCE;

    /**
     * Null until setResetPositions is first called.
     */
    public PopupMenu popupMenu;

    /**
     * Starts as NavigationLambda.IGNORE_EQ_SETTINGS.
     */
    public Function1 onEqChanged;

    /**
     * When true, the card stays disabled even while connected; setIsConnected reads it.
     */
    public boolean forcedDisabled;

    public boolean connected;

    public EQToggleableCard(Context context, AttributeSet attrs) {
        super(context, attrs, new CardStyleableContentConfig(
                context.getResources().getString(R.string.eq_header),
                context.getResources().getString(R.string.toggle_button_eq)
        ));
        NavigationLambda navigationLambda = NavigationLambda.IGNORE_EQ_SETTINGS;
        Assertions.checkNotNullParameter("context", context);
        Assertions.checkNotNullParameter("attrs", attrs);
        this.onEqChanged = navigationLambda;
        getCardContent();
        View graphView = findViewById(R.id.eq_graph);
        Assertions.checkNotNullExpressionValue("findViewById(...)", graphView);
        this.graph = (EQGraph) graphView;
        View leftBallView = findViewById(R.id.eq_left_ball);
        Assertions.checkNotNullExpressionValue("findViewById(...)", leftBallView);
        this.leftBall = (EQGraphBall) leftBallView;
        View middleBallView = findViewById(R.id.eq_middle_ball);
        Assertions.checkNotNullExpressionValue("findViewById(...)", middleBallView);
        this.middleBall = (EQGraphBall) middleBallView;
        View rightBallView = findViewById(R.id.eq_right_ball);
        Assertions.checkNotNullExpressionValue("findViewById(...)", rightBallView);
        this.rightBall = (EQGraphBall) rightBallView;
        View sliderView = findViewById(R.id.eq_slider_bar);
        Assertions.checkNotNullExpressionValue("findViewById(...)", sliderView);
        this.sliderBar = (SeekBar) sliderView;
        View resetView = findViewById(R.id.reset_button);
        Assertions.checkNotNullExpressionValue("findViewById(...)", resetView);
        this.resetButton = (Button) resetView;
        setStateAwareContent(CollectionsKt.listOf(new View[]{this.graph, this.leftBall, this.middleBall, this.rightBall, this.sliderBar, this.resetButton}));
        // Passing this as the parent supplies layout params, while attachToRoot false leaves the
        // view detached so it can be added to the binding root below.
        View tooltipLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_eq_tooltip, (ViewGroup) this, false);
        Assertions.checkNotNullExpressionValue("inflate(...)", tooltipLayout);
        this.tooltipView = tooltipLayout;
        View valueTextView = tooltipLayout.findViewById(R.id.eq_ball_value_text);
        Assertions.checkNotNullExpressionValue("findViewById(...)", valueTextView);
        this.tooltipText = (TextView) valueTextView;
        getBinding().root.addView(this.tooltipView);
    }

    public final void setIsConnected(boolean value) {
        this.connected = value;
        // The card is enabled only when connected and not forcedDisabled. Changing forcedDisabled
        // alone takes effect at the next setIsConnected call.
        setCardEnabled(value && !this.forcedDisabled);
    }

    public final void setIsEqActive(boolean value) {
        // Only the switch state is set; enablement is unchanged.
        setSwitchChecked(value);
    }

    public final Function0 getResetPositions() {
        return this.resetPositions;
    }

    public final void setResetPositions(Function0 value) {
        Assertions.checkNotNullParameter("value", value);
        this.resetPositions = value;
        // The themed wrapper gives the popup items the Common_DropdownItem style.
        Context context = new ContextThemeWrapper(this.resetButton.getContext(), R.style.Common_DropdownItem);
        // Each call builds a new popup and replaces both the stored popupMenu and the button's
        // click listener.
        PopupMenu popup = new PopupMenu(context, (View) this.resetButton);
        popup.setOnMenuItemClickListener(new MenuItemClickListener(1, this));
        popup.getMenuInflater().inflate(R.menu.action_menu_eq, popup.getMenu());
        // Forces the popup menu to show the icons of its items
        popup.setForceShowIcon(true);
        this.popupMenu = popup;
        this.resetButton.setOnClickListener(new ReconnectClickListener(1, this));
    }

    public final EQSettings getEqSettingsForStorage() {
        EQConfigValues eqConfigValues = this.graph.getEqConfigValues();
        boolean positionHasBeenChanged = this.graph.getPositionsHasBeenChanged();
        // Logged at verbose level under the tag EQToggleableCard.
        Log.v("EQToggleableCard", "positionsHasBeenChanged=" + positionHasBeenChanged  + ", eqValues=" + eqConfigValues);
        EQSettings settings = new EQSettings(eqConfigValues, this.graph.getPositions(), positionHasBeenChanged);
        // The flag is cleared after the snapshot, so the next call reports false until something,
        // such as a tilt change, sets it again.
        this.graph.positionsChanged = false;
        return settings;
    }
}
