/*
 * Holds the views of a toggleable card: the CardView root, its header with a text and a switch,
 * and a content container wrapping a FrameLayout. The card's code fills it once through the
 * constructor and reads the fields afterwards.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvaza.app.customviews.SwitchButton;

/**
 * View binding of layout_toggleable_card, filled by ToggleableCard after it has looked up every
 * view.
 */
public final class ToggleableCardBinding {
    public final CardView root;
    public final FrameLayout toggleableCardContent;
    public final ConstraintLayout toggleableCardContentContainer;
    public final ConstraintLayout toggleableCardHeader;
    public final TextView toggleableCardHeaderText;
    public final SwitchButton toggleableCardSwitch;

    /**
     * The arguments are positional and two of them share a type: toggleableCardContentContainer
     * and toggleableCardHeader are both ConstraintLayout. Swapping them compiles but puts the
     * header where the content should be.
     */
    public ToggleableCardBinding(CardView root, FrameLayout toggleableCardContent, ConstraintLayout toggleableCardContentContainer, ConstraintLayout toggleableCardHeader, TextView toggleableCardHeaderText, SwitchButton toggleableCardSwitch) {
        this.root = root;
        this.toggleableCardContent = toggleableCardContent;
        this.toggleableCardContentContainer = toggleableCardContentContainer;
        this.toggleableCardHeader = toggleableCardHeader;
        this.toggleableCardHeaderText = toggleableCardHeaderText;
        this.toggleableCardSwitch = toggleableCardSwitch;
    }
}
