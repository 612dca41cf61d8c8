package ui;

import app.ui.graphics.AppHelpers;
import kotlin.coroutines.Continuation;
import app.coroutine.ContinuationImpl;

public final class ProducerSuspend extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppHelpers owner;

    public ProducerSuspend(AppHelpers owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the result and sets the sign bit of label before re-entering collectOnce with
        // this object. This lets collectOnce tell a resumption from a fresh call, and its own
        // result, suspended or done, is passed on.
        this.label |= Integer.MIN_VALUE;
        return AppHelpers.collectOnce(this.owner, null, null, this);
    }
}
