/*
 * This Runnable runs many unrelated posted callbacks, with kind choosing the branch and the type
 * that target is cast to. The branches cover: an auto-scroll step that reposts itself each
 * animation frame; resetting a bottom-sheet behavior field; forwarding a dialog dismissal; a
 * view's deferred drawable-state refresh; resetting a fingerprint dialog; lifecycle and controller
 * refreshes; handing a pending value to an event dispatcher; resuming a continuation; showing the
 * soft keyboard; a task-runner loop; a toolbar menu call; and running a Worker into its future.
 * Pairing a kind with a target of another type fails with ClassCastException when run.
 */
package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;

import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import sh.haven.app.agent.GpsLogService;
import kotlin.Unit;

public final class DispatchRunnable implements Runnable {
    public final byte kind;
    /**
     * Cast per kind, so it must have the type that the chosen branch expects.
     */
    public final Object target;

    @Override
    public final void run() {
        ActionMenuPresenter actionMenuPresenter;
        Task task;
        switch (this.kind) {
            case 0:
                ListAutoScroller state = (ListAutoScroller) this.target;
                TouchView view = state.targetView;
                ScrollerState sl = state.scroller;
                // Each step runs only while animating is set; clearing it ends the chain, because
                // the step then returns without posting itself again.
                if (state.animating) {
                    // needsReset restarts the scroller clock: the start and last times become now,
                    // a stopTime of -1 means no stop has been requested, and stopValue becomes
                    // 0.5.
                    if (state.needsReset) {
                        state.needsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        sl.startTime = startTime;
                        sl.stopTime = -1L;
                        sl.lastTime = startTime;
                        sl.stopValue = 0.5f;
                    }
                    // Once a stop time is set, the animation ends after the ramp-down period has
                    // passed; for example, stopTime 1000 with rampDownDuration 500 ends steps
                    // after 1500.
                    if (sl.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > sl.stopTime + sl.rampDownDuration) {
                        state.animating = false;
                        return;
                    } else if (!state.shouldAnimate()) {
                        state.animating = false;
                        return;
                    } else {
                        // A synthetic event with action 3, MotionEvent.ACTION_CANCEL, is sent to
                        // the view once, so the view receives a cancel for its current gesture
                        // before the list scrolls under it.
                        if (state.needsCancel) {
                            state.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A lastTime of 0 means the scroller was never started, so there is no
                        // earlier time to measure a delta from.
                        if (sl.lastTime == 0) {
                            StateChecks.fail("Cannot compute scroll delta before calling start()");
                            return;
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        ScrollerState scrollerState = sl;
                        float a = scrollerState.valueAt(currentAnimationTimeMillis);
                        // The delta is measured from the previous step, and lastTime moves forward
                        // before scrolling, so each step scrolls only for the time since the last
                        // one.
                        long j = currentAnimationTimeMillis - sl.lastTime;
                        scrollerState.lastTime = currentAnimationTimeMillis;
                        // The scroll is (-4a² + 4a) times the elapsed ms times velocity, truncated
                        // to int; the factor peaks at 1 for a = 0.5 and is 0 at a = 0 and a = 1.
                        // For example, a 0.25, j 16 and velocity 2 give 0.75 × 16 × 2 = 24 pixels.
                        int i3 = (int) (((((((-4.0f) * a) * a) + (4.0f * a)) * ((float) j)) * scrollerState.velocity) - 0.0f);
                        state.listView.scrollListBy(i3);
                        WeakHashMap viewMap = ViewCompat.a;
                        // Reposting on the next animation frame keeps the loop going until one of
                        // the checks above clears animating.
                        view.postOnAnimation(this);
                        return;
                    }
                }
                return;
            case 1:
                BottomSheetBehavior behavior = (BottomSheetBehavior) ((DiscoveryAdapter) this.target).behavior;
                int i4 = behavior.v;
                // Only a value of 2 in v is changed, to 0; any other value is left as it is.
                if (i4 == 2 && i4 != 0) {
                    behavior.v = 0;
                    return;
                }
                return;
            case 2:
                DismissHolder dialog = (DismissHolder) this.target;
                // Passes the stored dialog to its own dismiss listener.
                dialog.dismissListener.onDismiss(dialog.dialog);
                return;
            case 3:
                TouchView view2 = (TouchView) this.target;
                // pendingRunnable is cleared before the drawable state is recomputed.
                view2.pendingRunnable = null;
                view2.drawableStateChanged();
                return;
            case 4:
                FingerprintFragment fingerprintFragment = (FingerprintFragment) this.target;
                Context context = fingerprintFragment.getContext();
                // Without a context the string cannot be loaded, so the reset is skipped and only
                // a warning is logged.
                if (context != null) {
                    fingerprintFragment.viewModel.setDialogState(1);
                    BiometricPromptState biometricPromptState = fingerprintFragment.viewModel;
                    String errString = context.getString(R.string.fingerprint_not_recognized);
                    EventDispatcher mutableLiveData = biometricPromptState.helpMessage;
                    // The help-message dispatcher is created on first use and stored on the state,
                    // so later calls reuse it.
                    if (mutableLiveData == null) {
                        mutableLiveData = new EventDispatcher();
                        biometricPromptState.helpMessage = mutableLiveData;
                    }
                    BiometricPromptState.postOnMainThread(mutableLiveData, errString);
                    return;
                }
                Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                return;
            case 5:
                Owner lifecycleOwner = (Owner) this.target;
                // The refresh runs only while a host is attached.
                if (lifecycleOwner.host != null) {
                    lifecycleOwner.refresh();
                    return;
                }
                return;
            case 6:
                ((Controller) this.target).executePending(true);
                return;
            case 8:
                Object result = null;
                EventDispatcher eventDispatcher = (EventDispatcher) this.target;
                // The pending value is taken and replaced with NOT_SET while holding the lock, and
                // setValue is called after the lock is released, so the lock is never held during
                // delivery.
                synchronized (eventDispatcher.lock) {
                    result = eventDispatcher.pendingValue;
                    eventDispatcher.pendingValue = (Object) EventDispatcher.NOT_SET;
                }
                ((EventDispatcher) this.target).setValue(result);
                return;
            case 9:
                SuspendedContinuation continuation = (SuspendedContinuation) this.target;
                // Resumes with Unit only while the continuation's state is a StatusProvider; in
                // any other state nothing happens.
                if (continuation.getState() instanceof StatusProvider) {
                    continuation.resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            case 10:
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) this.target;
                // When f is true, the soft input is requested for this view and f is set to false,
                // so a second run does nothing until f is set again.
                if (searchAutoComplete.f) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.f = false;
                    return;
                }
                return;
            case 11:
                TaskRunner taskRunner = (TaskRunner) this.target;
                // The call count and the first task are taken under the runner's monitor; a null
                // task means the loop is never entered.
                synchronized (taskRunner) {
                    taskRunner.runCallCount++;
                    task = taskRunner.awaitTaskToRun();
                }
                if (task == null) {
                    return;
                }
                // The thread's name is saved because each task renames the thread, and the saved
                // name is put back on every exit path.
                Thread currentThread = Thread.currentThread();
                String name = currentThread.getName();
                while (true) {
                    try {
                        currentThread.setName(task.name);
                        Logger logger = taskRunner.logger;
                        TaskQueue queue = task.queue;
                        // Timing and logging happen only when FINE is loggable; otherwise
                        // startedAt stays -1 and is not read.
                        boolean isLoggable = logger.isLoggable(Level.FINE);
                        long startedAt = -1;
                        if (isLoggable) {
                            startedAt = System.nanoTime();
                            RecordingApplication.logTask(logger, task, queue, "starting");
                        }
                        long delayNanos;
                        try {
                            delayNanos = task.runOnce();
                        } catch (Throwable thrown) {
                            if (isLoggable) {
                                RecordingApplication.logTask(logger, task, queue, "failed a run in " + RecordingApplication.formatDuration(System.nanoTime() - startedAt));
                            }
                            throw thrown;
                        }
                        if (isLoggable) {
                            RecordingApplication.logTask(logger, task, queue, "finished run in " + RecordingApplication.formatDuration(System.nanoTime() - startedAt));
                        }
                        // afterRun with the returned delay and the next awaitTaskToRun share one
                        // hold of the lock, so finishing one task and choosing the next happen
                        // together.
                        synchronized (taskRunner) {
                            taskRunner.afterRun(task, delayNanos, true);
                            task = taskRunner.awaitTaskToRun();
                        }
                    } catch (Throwable t) {
                        try {
                            synchronized (taskRunner) {
                                taskRunner.afterRun(task, -1L, false);
                            }
                            // An InterruptedException is not rethrown: the thread's interrupt flag
                            // is set again and the loop exits. Any other throwable propagates, and
                            // finally restores the name either way.
                            if (!(t instanceof InterruptedException)) {
                                throw t;
                            }
                            Thread.currentThread().interrupt();
                            return;
                        } finally {
                            currentThread.setName(name);
                        }
                    }
                    // When no task is left, the name is restored and the runner returns.
                    if (task == null) {
                        currentThread.setName(name);
                        return;
                    }
                }
            case 12:
                Toolbar toolbar = (Toolbar) this.target;
                ActionMenuView actionMenuView = toolbar.a;
                // l() is called only when field a is non-null and its v presenter is non-null.
                if (actionMenuView != null && (actionMenuPresenter = actionMenuView.v) != null) {
                    actionMenuPresenter.l();
                    return;
                }
                return;
            case 13:
                Worker worker = (Worker) this.target;
                try {
                    // Either the result of f() or the throwable it raised completes the future in
                    // e.
                    Result result2 = worker.f();
                    worker.e.set(result2);
                }
                catch (Throwable th) {
                    worker.e.setException(th);
                }
                return;
        }
    }

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the future is stored; the worker argument is not kept, and kind is 14.
     */
    public DispatchRunnable(Worker worker, SettableFuture settableFuture) {
        this.kind = 14;
        this.target = settableFuture;
    }
}
