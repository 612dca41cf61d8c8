package ui;

import app.headphones.HeadphonesEvent;
import app.headphones.HeadphonesEventState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemCollector implements j5.a_2 {
    public final Function1 target;

    public ItemCollector(Function1 target) {
        this.target = target;
    }

    @Override
    public final Object b(Object obj, j5.i_2 context) {
        // Only the first event of each emitted state reaches the target. An empty list passes
        // nothing.
        HeadphonesEvent event = (HeadphonesEvent) p4.l_2.firstOrNull(((HeadphonesEventState) obj).events);
        if (event != null) {
            this.target.invoke(event);
        }
        return Unit.INSTANCE;
    }
}
