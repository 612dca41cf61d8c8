/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor. execute
 * queues each task inside a kind-0 TaskRunnable under lock and starts one only when none is
 * active. That wrapper calls scheduleNext after its task ends, even by exception, which either
 * hands the next queued task to the delegate or leaves active null.
 */
package app.profile;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor delegate;

    public SerialExecutor(Executor baseExecutor) {
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.delegate = baseExecutor;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new TaskRunnable(this, 0, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
