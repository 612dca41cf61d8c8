/*
 * Adapter that exposes the equalizer's constant function as a Function0 delegate and bases
 * equality and hashing on that delegate.
 */
package app.landing;

import com.telvaza.app.features.eq.EQConstantFunction;

import app.util.Assertions;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;

public final class EqualizerStateHolder implements FunctionAdapter {
    public final Function0 state;

    public EqualizerStateHolder() {
        EQConstantFunction instance = EQConstantFunction.INSTANCE;
        this.state = instance;
    }

    @Override
    public Function getFunctionDelegate() {
        return this.state;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality only holds against another EqualizerStateHolder, and then rests on comparing
        // both delegates with Assertions.areEqual.
        if ((obj instanceof EqualizerStateHolder) && (obj instanceof FunctionAdapter) && Assertions.areEqual(this.state, ((FunctionAdapter) obj).getFunctionDelegate())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }
}
