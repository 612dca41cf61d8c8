/*
 * One mutable field, so the same ViewModelStore can be handed to the recreated activity.
 */
package app.tasks;

import androidx.lifecycle.ViewModelStore;

/** What an activity keeps across a configuration change: its view-model store. */
public final class NonConfigState {
    public ViewModelStore store;
}
