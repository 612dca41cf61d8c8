/*
 * Coroutine base with a fixed mode of 2. Its text form depends on whether it has a completion:
 * without one it is rendered as a lambda, otherwise the inherited toString is used.
 */
package app.coroutine;

import app.util.Assertions;
import runtime.ContinuationHandle;

import support.FunctionInfo;
import support.LambdaRenderer;
import support.ReflectionSupport;

public abstract class ResumableCoroutine extends CoroutineBase implements FunctionInfo {
    public final int mode;

    public ResumableCoroutine(ContinuationHandle completion) {
        super(completion);
        this.mode = 2;
    }

    @Override
    public int getMode() {
        return this.mode;
    }

    @Override
    public String toString() {
        if (this.completion == null) {
            // Calling getClass on factory throws if it is null, before rendering starts.
            ReflectionSupport.factory.getClass();
            String rendered = LambdaRenderer.render(this);
            Assertions.checkExpressionNotNull("renderLambdaToString(this)", rendered);
            return rendered;
        }
        return super.toString();
    }
}
