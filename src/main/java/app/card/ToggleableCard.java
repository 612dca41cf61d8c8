/*
 * An abstract card view that inflates a layout with a header text, a switch, a collapsible
 * container and a content frame, then fills that frame with an inflated content layout. The
 * constructor binds every required view or throws. It applies the config and wires the switch to a
 * kind-0 CheckedChangeListener. When the switch changes, that listener re-evaluates the
 * state-aware views, forwards the change to switchOnChangedListener and refreshes the graph. A
 * list of state-aware views stays enabled only while both the card's enabled flag and the switch
 * are on. setCardEnabled and setSwitchChecked keep that rule. Several methods cast this to
 * EQToggleableCard to refresh its graph.
 */
package app.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.ToggleableCardBinding;

import com.telvaza.app.customviews.SwitchButton;
import com.telvaza.app.features.eq.EQToggleableCard;
import com.freshnrebel.apps.personalsound.R;

import java.util.List;

import app.util.Assertions;
import androidx.viewbinding.ViewBindings;

public abstract class ToggleableCard extends CardView {
    /**
     * setSwitchChecked accepts null here and treats it like a config that has a switch.
     */
    public final CardStyleableContentConfig config;
    /**
     * The view inflated from layout_eq and placed inside the content frame.
     */
    public View cardContent;
    /**
     * Starts false, so state-aware views stay disabled until setCardEnabled(true) is called.
     */
    public boolean cardEnabled;
    public final CheckedChangeListener switchListener;
    /**
     * May stay null. In that case updateStateAwareContent does nothing.
     */
    public List stateAwareContent;
    /**
     * The last value passed to setSwitchChecked. The enabled rule reads the switch's live state,
     * not this field.
     */
    public boolean switchChecked;
    /**
     * Receives switch changes made by the user. Changes made through setSwitchChecked are not
     * forwarded here.
     */
    public CompoundButton.OnCheckedChangeListener switchOnChangedListener;
    /**
     * Set only in the constructor, and only after every required child view has been found.
     */
    public ToggleableCardBinding binding;

    public ToggleableCard(Context context, AttributeSet attributeSet, CardStyleableContentConfig cardStyleableContentConfig) {
        super(context, attributeSet);
        Assertions.checkNotNullParameter("context", context);
        Assertions.checkNotNullParameter("attrs", attributeSet);
        this.config = cardStyleableContentConfig;
        // Created once so that setSwitchChecked can detach and reattach the same listener
        // instance.
        this.switchListener = new CheckedChangeListener(0, this);
        // Inflated without attaching and then added explicitly, because the inflated root is
        // needed as a view to search for children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_toggleable_card, this, false);
        addView(inflate);
        CardView cardView = (CardView) inflate;
        // i always holds the ID currently being looked up, so the exception below names the first
        // view that was missing.
        int i = R.id.toggleable_card_content;

        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_content);
        if (frameLayout != null) {
            i = R.id.toggleable_card_content_container;
            ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_content_container);
            if (contentContainer != null) {
                i = R.id.toggleable_card_content_inner_end;
                // The guidelines are only checked for presence. They are not kept in the binding.
                if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_content_inner_end) != null) {
                    i = R.id.toggleable_card_content_inner_start;
                    if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_content_inner_start) != null) {
                        i = R.id.toggleable_card_header;
                        ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_header);
                        if (header != null) {
                            i = R.id.toggleable_card_header_text;
                            TextView headerTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_header_text);
                            if (headerTextView != null) {
                                i = R.id.toggleable_card_inner_end;
                                if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_inner_end) != null) {
                                    i = R.id.toggleable_card_inner_start;
                                    if ((Guideline) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_inner_start) != null) {
                                        i = R.id.toggleable_card_switch;
                                        SwitchButton switchView = (SwitchButton) ViewBindings.findChildViewById(inflate, R.id.toggleable_card_switch);
                                        if (switchView != null) {
                                            this.binding = new ToggleableCardBinding(cardView, frameLayout, contentContainer, header, headerTextView, switchView);
                                            ToggleableCardBinding binding = getBinding();
                                            binding.toggleableCardHeaderText.setText(cardStyleableContentConfig.headerText);
                                            TextView textView = binding.toggleableCardHeaderText;
                                            Assertions.checkNotNullExpressionValue("toggleableCardHeaderText", textView);
                                            String str = cardStyleableContentConfig.headerText;

                                            // 0 is VISIBLE and 8 is GONE. A null or empty header,
                                            // such as "", hides the text view entirely.
                                            textView.setVisibility(str != null && str.length() != 0 ? 0 : 8);
                                            // The switch is only made visible and wired when the
                                            // config asks for it. Otherwise it keeps its state
                                            // from the layout.
                                            if (cardStyleableContentConfig.hasSwitch) {
                                                SwitchButton switchButton = binding.toggleableCardSwitch;
                                                switchButton.setContentDescription(cardStyleableContentConfig.switchContentDescr);
                                                switchButton.setVisibility(View.VISIBLE);
                                                switchButton.setOnCheckedChangeListener(switchListener);
                                            }
                                            // The header becomes clickable only for collapsible
                                            // cards, and a click is handled by a kind-0
                                            // ReconnectClickListener.
                                            if (cardStyleableContentConfig.isCollapsable) {
                                                View view = binding.toggleableCardHeader;
                                                view.setClickable(true);
                                                view.setFocusable(true);
                                                view.setContentDescription(cardStyleableContentConfig.collapseContentDescr);
                                                view.setOnClickListener(new ReconnectClickListener(0, this));
                                            }
                                            // With a null parent, layout parameters on the
                                            // inflated root are ignored before the view is added
                                            // to the frame.
                                            this.cardContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_eq, null);

                                            this.getBinding().toggleableCardContent.addView(cardContent);

                                            // A successful bind returns here and so never reaches
                                            // the throw.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup above returns null. The message names the resource of the ID
        // held in i at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * Static, so a click listener can call it with the card. Any visibility other than VISIBLE
     * counts as collapsed, so INVISIBLE or GONE content expands on the next call.
     */
    public static void toggleContentExpanded(ToggleableCard toggleableCard) {
        Assertions.checkNotNullParameter("this$0", toggleableCard);
        ConstraintLayout constraintLayout = toggleableCard.getBinding().toggleableCardContentContainer;
        Assertions.checkNotNullExpressionValue("toggleableCardContentContainer", constraintLayout);
        if (constraintLayout.getVisibility() == View.VISIBLE) {
            toggleableCard.setContentExpanded(false);
        } else {
            toggleableCard.setContentExpanded(true);
        }
    }

    /**
     * Refreshes the graph first and then shows the container (0) or removes it from layout (8).
     */
    private final void setContentExpanded(boolean z) {
        ((EQToggleableCard) this).graph.refresh();

        ConstraintLayout constraintLayout = getBinding().toggleableCardContentContainer;
        Assertions.checkNotNullExpressionValue("toggleableCardContentContainer", constraintLayout);
        constraintLayout.setVisibility(z ? 0 : 8);
    }

    /**
     * Each listed view is enabled only when cardEnabled is true and the switch is currently
     * checked. For example, with the card enabled and the switch off, every listed view is
     * disabled.
     */
    public final void updateStateAwareContent() {
        List<? extends View> list = this.stateAwareContent;
        if (list != null) {
            for (View view : list) {
                view.setEnabled(this.cardEnabled && getBinding().toggleableCardSwitch.isChecked());
            }
        }
    }

    /**
     * Throws if binding was never set. A constructed card always has it, because the constructor
     * otherwise throws.
     */
    public final ToggleableCardBinding getBinding() {

        ToggleableCardBinding binding = this.binding;

        if (binding != null) {
            return binding;
        }

        Assertions.throwUninitializedPropertyAccessException("binding");

        // Keeps the method from ending without a value if the call above returns.
        throw new NullPointerException();
    }

    public final View getCardContent() {
        return this.cardContent;
    }

    public final List<View> getStateAwareContent() {
        return this.stateAwareContent;
    }

    public final CompoundButton.OnCheckedChangeListener getSwitchOnChangedListener() {
        return this.switchOnChangedListener;
    }

    /**
     * The switch itself follows only the card flag, while the dependent views also need the switch
     * to be checked.
     */
    public final void setCardEnabled(boolean z) {
        this.cardEnabled = z;

        ((EQToggleableCard) this).graph.refresh();


        getBinding().toggleableCardSwitch.setEnabled(this.cardEnabled);
        updateStateAwareContent();
    }

    /**
     * Only enables the header. It has a click action only if the config was collapsible.
     */
    public final void setContentToggleEnabled(boolean z) {
        getBinding().toggleableCardHeader.setEnabled(z);
    }

    public final void setStateAwareContent(List<? extends View> list) {
        this.stateAwareContent = list;
    }

    /**
     * When the config has no switch, only the field is stored and the view is left unchanged.
     */
    public final void setSwitchChecked(boolean z) {
        this.switchChecked = z;
        CardStyleableContentConfig cardStyleableContentConfig = this.config;
        if (cardStyleableContentConfig == null || cardStyleableContentConfig.hasSwitch) {
            // The listener is removed around setChecked so that this change does not reach
            // CheckedChangeListener and, through it, switchOnChangedListener.
            getBinding().toggleableCardSwitch.setOnCheckedChangeListener(null);
            getBinding().toggleableCardSwitch.setChecked(this.switchChecked);
            getBinding().toggleableCardSwitch.setOnCheckedChangeListener(this.switchListener);
            // Called directly because the detached listener no longer triggers this update.
            updateStateAwareContent();
        }
    }

    public final void setSwitchOnChangedListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.switchOnChangedListener = onCheckedChangeListener;
    }
}
