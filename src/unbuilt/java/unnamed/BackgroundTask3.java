/*
 * Runnable that carries out one of several small deferred actions chosen by kind, each casting
 * target and value to the types that action needs. Kinds 0 to 12 cover ending an action mode and
 * showing a pending popup, activity lifecycle bookkeeping, a reflective stop during activity
 * recreation, applying a typeface, scheduling work, draining a serial executor's queue, delivering
 * a result, resuming a dispatched task, running a task and then releasing a lock, and steps of a
 * work runner; any other kind reads a runner's result. run wraps every case so that any throwable,
 * checked or not, leaves it unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlinx.coroutines.DispatchedTask;

public final class BackgroundTask3 implements Runnable {
    public final byte kind;
    public final Object target;
    /**
     * Not final because kind 6 replaces it with each next runnable polled from the executor.
     */
    public Object value;

    public BackgroundTask3(Object target, Object value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * Looks up the runner for the work spec id held in value under the state store's lock, and
     * only when a runner exists and its spec is eligible registers the spec and a new tracking job
     * in the host's two maps, both keyed by the same copyTextStyle result, under the host's lock.
     * The two locks are taken one after the other, never nested.
     */
    private final void startTracking() {
        WorkerStateStore store = ((SystemTrackerHost) this.target).workManager.stateStore;
        String workSpecId = (String) this.value;
        Object lock;
        lock = store.lock;
        kx9 workSpec;
        synchronized (lock) {
            WorkerRunner runner = store.findRunner(workSpecId);
            if (runner != null) {
                workSpec = runner.workSpec;
            } else {
                workSpec = null;
            }
        }
        if (workSpec != null && workSpec.isEligible()) {
            synchronized (((SystemTrackerHost) this.target).lock) {
                ((SystemTrackerHost) this.target).workSpecs.put(TerminalUtils2.copyTextStyle(workSpec), workSpec);
                SystemTrackerHost owner = (SystemTrackerHost) this.target;
                TrackingJob job = WorkerFactoryHelper.create(owner.context, workSpec, owner.config.runtime, owner);
                ((SystemTrackerHost) this.target).futures.put(TerminalUtils2.copyTextStyle(workSpec), job);
            }
            return;
        }
    }

    @Override
    public final void run() {
        try {
            byte kind = this.kind;
            // Counts the tasks run by kind 6 in this call of run; a re-dispatched run starts again
            // from 0.
            int batch = 0;
            switch (kind) {
                // Ends the current action mode through its callback, then, while the anchor view
                // is still attached to a window, makes popupLayout the pending popup, laying it
                // out first when it is not laid out yet; the stale reference is cleared in every
                // case.
                case 0:
                    {
                        PopupContainer popupLayout = (PopupContainer) this.value;
                        LayoutHost layoutActionModeView = (LayoutHost) this.target;
                        Typeface3 selectionPopup = layoutActionModeView.current;
                        if (selectionPopup != null) {
                            ActionModeCallback2 selectionCallback = selectionPopup.callback;
                            if (selectionCallback != null) {
                                selectionCallback.onDestroyActionMode(selectionPopup);
                            }
                        }
                        View anchor = (View) layoutActionModeView.anchor;
                        if (anchor != null && anchor.getWindowToken() != null) {
                            // A popup that is not laid out and has no view is not made pending.
                            if (!popupLayout.isLaidOut()) {
                                if (popupLayout.view != null) {
                                    popupLayout.layout(0, 0, false, false);
                                    layoutActionModeView.pending = popupLayout;
                                }
                            } else {
                                layoutActionModeView.pending = popupLayout;
                            }
                        }
                        layoutActionModeView.stale = null;
                        return;
                    }
                // Records target as the activity of the callbacks in value.
                case 1:
                    ((LifecycleCallbacks) this.value).activity = this.target;
                    return;
                // Unregisters the callbacks in target from the Application in value.
                case 2:
                    ((Application) this.value).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.target);
                    return;
                // Invokes a stop reflectively on value for the activity in target, using the
                // variant that takes a reason string when it was found and the older one without
                // it otherwise.
                case 3:
                    {
                        Object activity = this.target;
                        Object receiver = this.value;
                        try {
                            Method performStop = RecreatorReflection.performStopWithReason;
                            if (performStop != null) {
                                performStop.invoke(receiver, activity, Boolean.FALSE, "AppCompat recreation");
                            } else {
                                RecreatorReflection.performStopLegacy.invoke(receiver, activity, Boolean.FALSE);
                            }
                        } catch (RuntimeException e) {
                            // Only a plain RuntimeException whose message starts with Unable to
                            // stop is passed on; other runtime exceptions are swallowed and any
                            // other throwable is logged.
                            if (e.getClass() == RuntimeException.class && e.getMessage() != null
                                    && e.getMessage().startsWith("Unable to stop")) {
                                throw e;
                            }
                        } catch (Throwable e2) {
                            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e2);
                        }
                        return;
                    }
                // Hands the typeface in target to the holder's cursor callback when one is set.
                case 4:
                    {
                        TypefaceHolder typefaceHolder = (TypefaceHolder) this.value;
                        Typeface styledTypeface = (Typeface) this.target;
                        TextCursor cursorHandle = (TextCursor) typefaceHolder.callback;
                        if (cursorHandle != null) {
                            cursorHandle.applyTypeface(styledTypeface);
                        }
                        return;
                    }
                // Logs the id of the work spec in value and passes the spec to the host's
                // scheduler.
                case 5:
                    {
                        Logger3 logger = Logger3.getInstance();
                        String tag = SchedulerHost.TAG;
                        kx9 workSpec = (kx9) this.value;
                        logger.debug(tag, "Scheduling work " + workSpec.id);
                        ((SchedulerHost) this.target).scheduler.schedule(workSpec);
                        return;
                    }
                // Runs value, then keeps polling target for the next runnable until its queue is
                // empty; each task's failure is reported and does not stop the loop.
                case 6:
                    try {
                        while (true) {
                            try {
                                ((Runnable) this.value).run();
                            } catch (Throwable th) {
                                Broadcast.report(ContextHolder2.context, th);
                            }
                            Runnable next = ((SerialExecutor) this.target).poll();
                            if (next == null) {
                                return;
                            }
                            this.value = next;
                            // after a burst of tasks, hand the thread back to the dispatcher if it wants it
                            if (++batch >= 16) {
                                SerialExecutor exposedDispatcher = (SerialExecutor) this.target;
                                // Once 16 tasks have run in this call, the check is made after
                                // every further task; when the dispatcher needs to dispatch, this
                                // runnable is handed to it with the next task already in value,
                                // and this call returns.
                                if (MailScreensKt.isDispatchNeeded(exposedDispatcher.dispatcher, exposedDispatcher)) {
                                    SerialExecutor exposedDispatcher2 = (SerialExecutor) this.target;
                                    MailScreensKt.dispatchSafely(exposedDispatcher2.dispatcher, exposedDispatcher2, this);
                                    return;
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        // When polling or dispatching throws, the executor's running count is
                        // decremented under its lock before the throwable goes on, so the count
                        // drops when this runner ends abnormally.
                        SerialExecutor exposedDispatcher3 = (SerialExecutor) this.target;
                        synchronized (exposedDispatcher3.lock) {
                            SerialExecutor.RUNNING_UPDATER.decrementAndGet(exposedDispatcher3);
                        }
                        throw th2;
                    }
                // Passes target to the callback in value.
                case 7:
                    ((ResultCallback) this.value).accept(this.target);
                    return;
                // Resumes the dispatched task in target on the dispatcher in value.
                case 8:
                    ((DispatchedTask) this.target).resumeOn((ExecutorDispatcher) this.value);
                    return;
                // Runs target and then releases the lock in value under its monitor, whether or
                // not the run throws.
                case 9:
                    try {
                        ((Runnable) this.target).run();
                    } finally {
                        synchronized (((ReleasableLock) this.value).lock) {
                            ((ReleasableLock) this.value).release();
                        }
                    }
                    return;
                case 10:
                    startTracking();
                    return;
                case 11:
                    // Does nothing once the job's future holds a StopState. Otherwise it takes the
                    // foreground info from value, fails with IllegalStateException when that is
                    // null, posts a notification update on the updater's progressNotifier and
                    // passes the update's future to the job future's k; any throwable along the
                    // way goes to its j instead.
                    if (!(((WorkForegroundJob) this.target).future.value instanceof StopState)) {
                        try {
                            dv2 foregroundInfo = (dv2) ((bt6) this.value).get();
                            if (foregroundInfo == null) {
                                String message = "Worker was marked important (" + ((WorkForegroundJob) this.target).workSpec.c
                                        + ") but did not provide ForegroundInfo";
                                throw new IllegalStateException(message);
                            }
                            Logger3.getInstance().debug(WorkForegroundJob.TAG, "Updating notification for " + ((WorkForegroundJob) this.target).workSpec.c);
                            WorkForegroundJob job = (WorkForegroundJob) this.target;
                            bt6 future = job.future;
                            WorkForegroundUpdater foregroundUpdater = job.foregroundUpdater;
                            Context context = job.context;
                            UUID id = job.workRunner.request.id;
                            bt6 updateFuture = new bt6();
                            foregroundUpdater.progressNotifier.execute(new BackgroundTask2(foregroundUpdater, updateFuture, id, foregroundInfo, context));
                            future.k(updateFuture);
                        } catch (Throwable e4) {
                            ((WorkForegroundJob) this.target).future.j(e4);
                        }
                    }
                    return;
                case 12:
                    // Unless the runner's result already holds a StopState, calls get on value,
                    // then starts the worker and passes what startWork returns to the result's k;
                    // a throwable from either step goes to j.
                    if (!(((WorkerRunner) this.target).result.value instanceof StopState)) {
                        try {
                            ((bt6) this.value).get();
                            Logger3.getInstance().debug(WorkerRunner.TAG, "Starting work for " + ((WorkerRunner) this.target).workSpec.c);
                            WorkerRunner runner = (WorkerRunner) this.target;
                            runner.result.k(runner.worker.startWork());
                        } catch (Throwable e5) {
                            ((WorkerRunner) this.target).result.j(e5);
                        }
                    }
                    return;
                default:
                    {
                        // For any kind above 12 the runner's result is read and stored as outcome;
                        // a null result is only logged as a failure, a cancellation is logged at
                        // info level, and an interruption or execution failure is logged as an
                        // error. The finally block runs finish in every case, including after the
                        // early returns.
                        String workDescription = (String) this.value;
                        WorkerRunner inactivityTimer = (WorkerRunner) this.target;
                        kx9 workSpec4 = inactivityTimer.workSpec;
                        try {
                            Exception e;
                            try {
                                if (false) {
                                    throw (ExecutionException) null;
                                }
                                FailureResult3 failureResult = (FailureResult3) inactivityTimer.result.get();
                                if (failureResult == null) {
                                    Logger3.getInstance().warn(WorkerRunner.TAG, workSpec4.c + " returned a null result. Treating it as a failure.");
                                    return;
                                }
                                Logger3.getInstance().debug(WorkerRunner.TAG, workSpec4.c + " returned a " + failureResult + ".");
                                inactivityTimer.outcome = failureResult;
                                return;
                            } catch (CancellationException e7) {
                                Logger3 logger = Logger3.getInstance();
                                String tag = WorkerRunner.TAG;
                                String message = workDescription + " was cancelled";
                                // Level 4 is android.util.Log.INFO, so the cancellation is written
                                // only when the logger's level lets info messages through.
                                if (logger.level <= 4) {
                                    Log.i(tag, message, e7);
                                }
                                return;
                            } catch (InterruptedException e6) {
                                e = e6;
                            } catch (ExecutionException e9) {
                                e = e9;
                            }
                            Logger3.getInstance().error(WorkerRunner.TAG, workDescription + " failed because it threw an exception/error", e);
                        } finally {
                            inactivityTimer.finish();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable from a case, including checked ones from reflection or get, leaves
            // run unchanged; the throw keyword is never reached because sneakyThrow throws by
            // itself.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Takes value before target; otherwise it sets the same three fields as the other constructor.
     */
    public BackgroundTask3(Object value, boolean marker, Object target, byte kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the original
        // throwable propagates as it is.
        throw (T) thrown;
    }
}
