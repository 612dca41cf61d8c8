package app.transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A callback that receives one equalizer value.
 */
public interface EqValueCallback extends Function1<Object, Unit> {
}
