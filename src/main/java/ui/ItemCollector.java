/*
 * Flow collector that passes the first event of each emitted HeadphonesEventState to target.
 */
package ui;

import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class ItemCollector implements FlowCollector {
    public final Function1 target;

    public ItemCollector(Function1 target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emitted value must be a HeadphonesEventState. Events after the first are ignored,
        // and an empty list invokes nothing; the method never suspends.
        HeadphonesEvent event = (HeadphonesEvent) CollectionsKt.firstOrNull(((HeadphonesEventState) obj).events);
        if (event != null) {
            this.target.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
