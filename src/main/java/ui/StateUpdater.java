package ui;

import h5.CoroutineScope;
import h5.t;

import java.util.ArrayList;

import o2.HeadphonesEvent;
import o2.HeadphonesEventState;

import o4.Unit;
import q4.Continuation;
import r4.CoroutineSingletons;
import app.coroutine.SuspendLambda;
import x4.Function2;

public final class StateUpdater extends SuspendLambda implements Function2 {

    public final j5.b_2 stateFlow;

    public final HeadphonesEvent event;

    public StateUpdater(j5.b_2 stateFlow, HeadphonesEvent event, Continuation continuation) {
        super(continuation);
        this.stateFlow = stateFlow;
        this.event = event;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        t.throwOnFailure(obj);
        j5.j_2 flow;
        Object value;
        ArrayList arrayList;
        // Compare-and-set loop: it reads the state, builds a new list with the event appended, and
        // retries if another writer changed the state in the meantime. Concurrent appends are
        // therefore not lost, and the stored value is replaced rather than edited.
        do {
            flow = (j5.j_2) this.stateFlow;
            value = flow.getValue();
            arrayList = p4.l_2.plus(((HeadphonesEventState) value).events, this.event);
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
