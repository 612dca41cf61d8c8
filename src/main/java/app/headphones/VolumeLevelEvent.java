/*
 * Carries one nullable volume level, with value equality, so two events holding the same level
 * compare equal.
 */
package app.headphones;

import java.util.Objects;

/**
 * A volume level reported by the headphones; a null level shows the default text.
 */
public final class VolumeLevelEvent extends VolumeEvent {
    public final Integer level;

    public VolumeLevelEvent(Integer level) {
        this.level = level;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals counts two null levels as equal, so two default-text events are equal.
        return obj instanceof VolumeLevelEvent && Objects.equals(level, ((VolumeLevelEvent) obj).level);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(level);
    }

    @Override
    public String toString() {
        return "VolumeLevelEvent(level=" + level + ")";
    }
}
