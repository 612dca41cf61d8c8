/*
 * Coroutine body that launches one CollectorScope coroutine per Flow in items, each with the same
 * handler, in the CoroutineScope it receives. create copies items and handler into a new instance
 * and stores its first argument in scope. invoke then runs invokeSuspend once with Unit. The body
 * returns once the launches are made and does not wait for them to finish.
 */
package ui;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import app.util.Assertions;

public final class LaunchEach extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 handler;
    public final List items;
    public Object scope;

    public LaunchEach(List items, Function1 handler, Continuation continuation) {
        super(continuation);
        this.items = items;
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any coroutine is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // items must hold only Flow objects, and an empty list launches nothing.
        for (Flow item : (List<Flow>) this.items) {
            Assertions.launch(coroutineScope, null, new CollectorScope(item, this.handler, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchEach launchEach = new LaunchEach(this.items, this.handler, continuation);
        launchEach.scope = obj;
        return launchEach;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchEach launchEach = (LaunchEach) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchEach.invokeSuspend(unit);
        return unit;
    }
}
