/*
 * Base for background workers: it holds the application Context and WorkerParameters, requires
 * subclasses to start work through a future, and records a stop reason before calling onStopped.
 * Foreground info is unsupported by default and is reported as a failed future.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public abstract class ListenableWorker {
    public final Context appContext;
    /**
     * -256 until stop is called with a reason.
     */
    public volatile int stopReason = -256;
    public boolean stopped;
    public final WorkerParameters workerParams;

    public ListenableWorker(Context context, WorkerParameters workerParameters) {
        // Both arguments must be non-null; a null one ends the constructor with an exception.
        if (context == null) {
            Preconditions.throwIllegalArgumentMessage("Application Context is null");
            throw null;
        } else if (workerParameters != null) {
            this.appContext = context;
            this.workerParams = workerParameters;
        } else {
            Preconditions.throwIllegalArgumentMessage("WorkerParameters is null");
            throw null;
        }
    }

    public abstract SettableFuture startWork();

    public void onStopped() {
    }

    public final void stop(int i) {
        // The reason is written before onStopped runs, so overrides can read it.
        this.stopReason = i;
        onStopped();
    }

    public ExecutableFuture getForegroundInfoAsync2() {
        SettableFuture future = new SettableFuture();
        // The future fails at once, so anyone waiting on it sees this IllegalStateException.
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }
}
