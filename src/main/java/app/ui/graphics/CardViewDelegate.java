/*
 * Pairs a card's background with its view; setShadowPadding replaces the view's padding on all
 * four sides, so earlier padding is lost.
 */
package app.ui.graphics;

import android.view.View;

/** A card's background and the card view itself; setShadowPadding pads the card for its shadow. */
public final class CardViewDelegate {
    public final Object cardBackground;
    public final View cardView;

    public CardViewDelegate(Object cardBackground, View cardView) {
        this.cardBackground = cardBackground;
        this.cardView = cardView;
    }

    public final void setShadowPadding(int left, int top, int right, int bottom) {
        cardView.setPadding(left, top, right, bottom);
    }
}
