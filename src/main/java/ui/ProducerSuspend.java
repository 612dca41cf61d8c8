package ui;

import app.ui.graphics.AppHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
        // this object. This lets collectOnce tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        AppHelpers.collectOnce(this.owner, null, null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
