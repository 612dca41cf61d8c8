package app.landing;

import com.telvaza.app.features.eq.EQConstantFunction;

import q4.Assertions;

import callbacks.Callback;
import function.FunctionType;
import support.FunctionAdapter;

/**
 * Wraps the shared EQConstantFunction instance, so every holder gets the same delegate.
 */
public final class EqualizerStateHolder implements FunctionAdapter {
    public final Callback state;

    public EqualizerStateHolder() {
        EQConstantFunction instance = EQConstantFunction.INSTANCE;
        this.state = instance;
    }

    @Override
    public FunctionType getDelegate() {
        return this.state;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both follow the delegate, so they stay consistent.
        if ((obj instanceof EqualizerStateHolder) && (obj instanceof FunctionAdapter) && Assertions.areEqual(this.state, ((FunctionAdapter) obj).getDelegate())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.state.hashCode();
    }
}
