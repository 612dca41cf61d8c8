/*
 * Keeps one shared list of view groups under two names and switches their visibility so only the
 * chosen group shows.
 */
package app.headphones;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds a list of view groups. Kind 0 (the landing host's touch controller) lists the scroll
 * containers whose touch interception is held off while an EQ ball is dragged; kind 1 lists the
 * screen containers of which transitionTo shows one and hides the others.
 */
public final class ViewGroupTransitioner {
    /**
     * Only stored; both transition methods behave the same for every kind.
     */
    public final int kind;
    public final ArrayList<ViewGroup> scrollViews = new ArrayList<>();
    /** The same list, under the name the headphones screen uses. */
    public final ArrayList<ViewGroup> groups = scrollViews;

    public ViewGroupTransitioner(int kind) {
        this.kind = kind;
    }

    public final void transition(ViewGroup target) {
        transitionTo(target);
    }

    public final void transitionTo(ViewGroup target) {
        for (ViewGroup group : scrollViews) {
            // Compares by identity, so a null target or one not in the list leaves every group
            // GONE; e.g. groups A, B, C with target B gives A GONE, B VISIBLE, C GONE.
            group.setVisibility(group == target ? View.VISIBLE : View.GONE);
        }
    }
}
