/*
 * Coroutine body that appends one HeadphonesEvent to the event list held in a MutableStateFlow of
 * HeadphonesEventState. invoke builds a new instance through create, which ignores its scope
 * argument, and runs invokeSuspend once with Unit.
 */
package ui;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableStateFlow stateFlow;

    public final HeadphonesEvent event;

    public StateUpdater(MutableStateFlow stateFlow, HeadphonesEvent event, Continuation continuation) {
        super(continuation);
        this.stateFlow = stateFlow;
        this.event = event;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow flow;
        Object value;
        List arrayList;
        // Lock-free update that reads the state, builds a new state whose list is the old list
        // plus the event, and installs it only if the flow still holds the value read. If another
        // writer changed the state in between, the loop retries on the newer state, so concurrent
        // appends are kept. The old list is not modified, because plus returns a new list.
        do {
            flow = this.stateFlow;
            value = flow.getValue();
            arrayList = CollectionsKt.plus(((HeadphonesEventState) value).events, this.event);
        } while (!flow.compareAndSet(value, new HeadphonesEventState(arrayList)));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateUpdater(this.stateFlow, this.event, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateUpdater updater = (StateUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
}
