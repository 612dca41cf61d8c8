/*
 * Wraps the pending event list so the whole state can be replaced in a MutableStateFlow. Equality
 * compares list contents, so setting a state that holds the same events emits nothing new.
 */
package app.headphones;

import java.util.Collections;
import java.util.List;

/**
 * Immutable list of pending UI events, held in a MutableStateFlow and replaced as a whole.
 */
public final class HeadphonesEventState {
    public final List<HeadphonesEvent> events;

    public HeadphonesEventState() {
        // With no argument the state starts from the shared empty list.
        this(Collections.emptyList());
    }

    /**
     * The given list reference itself is stored, with no copy made.
     */
    public HeadphonesEventState(List events) {
        this.events = events;
    }

    @Override
    public boolean equals(Object obj) {
        // A MutableStateFlow skips a value equal to its current one, so this content comparison
        // decides whether observers are told.
        return obj instanceof HeadphonesEventState && events.equals(((HeadphonesEventState) obj).events);
    }

    @Override
    public int hashCode() {
        return events.hashCode();
    }

    @Override
    public String toString() {
        return "HeadphonesEventState(events=" + events + ")";
    }
}
