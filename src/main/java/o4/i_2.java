package o4;

import kotlin.Unit;

/**
 * The lambdas' unit result.
 */
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
