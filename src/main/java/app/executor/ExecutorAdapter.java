/*
 * Executor whose kind chooses how a task runs. Kind 0 posts the task to the handler of an
 * IncludedLayouts target. Any other kind wraps it in WrappedRunnable and hands it to a target
 * Executor.
 */
package app.executor;

import android.os.Handler;

import app.dispatch.IncludedLayouts;

import java.util.concurrent.Executor;

import tasks.WrappedRunnable;

public final class ExecutorAdapter implements Executor {
    public final int kind;
    public final Object target;

    public ExecutorAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object target = this.target;
        // target must be of the type its kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                IncludedLayouts screenContext = (IncludedLayouts) target;
                ((Handler) screenContext.getHandler()).post(runnable);
                return;
            default:
                Executor delegate = (Executor) target;
                delegate.execute(new WrappedRunnable(runnable));
                return;
        }
    }
}
