package app.tasks;

import androidx.lifecycle.l1_2;

/** What an activity keeps across a configuration change: its view-model store. */
public final class NonConfigState {
    public l1_2 store;
}
