/*
 * A raw public list of listeners; callers add and remove entries directly.
 */
package app.ui.handlers;

import java.util.ArrayList;

/** The registered change listeners. */
public final class ListenerRegistry {
    public final ArrayList listeners = new ArrayList();
}
