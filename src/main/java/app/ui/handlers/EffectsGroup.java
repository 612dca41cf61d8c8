/*
 * A mutable list of OperationInfo; callers add and read entries directly.
 */
package app.ui.handlers;

import java.util.ArrayList;
import java.util.List;

/** The operations that run their transitions together. */
public final class EffectsGroup {
    public final List<OperationInfo> operations = new ArrayList<>();
}
