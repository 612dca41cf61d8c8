/*
 * A comparator that switches on kind: 3 compares ProfileData creation timestamps in reverse, and
 * any other kind compares Library names ignoring case.
 */
package app.sorting;

import com.mikepenz.aboutlibraries.entity.Library;
import com.telvaza.aspen.ProfileData;

import java.util.Comparator;

/**
 * Sort orders used by the lists: kind 3 orders profiles newest first by creation time, kind 6
 * orders open-source libraries by name, ignoring case.
 */
public final class EntryValueComparator implements Comparator<Object> {
    public final int kind;

    public EntryValueComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 3) {
            // The arguments are swapped, so newer profiles come first. With a created at 200 and b
            // at 100, Long.compare(100, 200) is negative, and a sorts ahead.
            return Long.compare(((ProfileData) b).getCreatedTimestamp(), ((ProfileData) a).getCreatedTimestamp());
        }
        // Every kind but 3 takes this branch and casts both arguments to Library.
        return ((Library) a).getName().compareToIgnoreCase(((Library) b).getName());
    }
}
