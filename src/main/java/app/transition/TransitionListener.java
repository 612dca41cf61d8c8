/*
 * Callback pair for a transition: the start gives a holder and a payload, and the end gives two
 * callback states, an index and a list.
 */
package app.transition;

import app.profile.VariantHolder;

import java.util.ArrayList;

public interface TransitionListener {
    void onTransitionStart(VariantHolder holder, Object payload);
    void onTransitionEnd(EqValueCallback state, int index, ArrayList done, EqValueCallback equalizerExists);
}
