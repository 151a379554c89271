/*
 * Implements a two-argument coroutine lambda whose label byte picks one of four jobs that apply a
 * Compose state value to a MainActivity. invoke makes a fresh copy through create, bound to the
 * given continuation, runs its invokeSuspend with Unit and returns Unit. Label 0 hands a pending
 * string pair to the tasker overlay coordinator, label 1 sets or clears a window flag from a
 * boolean, and label 2 sets every app task's exclude-from-recents flag. Every other label submits
 * a pending open request. No branch suspends, so each run finishes inside a single invokeSuspend
 * call.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.app.Activity;
import android.app.ActivityManager;

import java.lang.ref.WeakReference;

import sh.haven.app.MainActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class MainActivityCoroutine extends ContinuationImpl3 implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; 0, 1 and 2 have their own branches
     * and every other value falls to the default.
     */
    public final byte label;
    /**
     * Read by every branch: a Pair2 of strings for label 0, a Boolean for labels 1 and 2, and a
     * nullable String otherwise.
     */
    public final MutableState $textToDispatch;
    public final MainActivity $this_with;

    /**
     * The two constructors differ only in parameter order; both fill the same three fields with
     * the same values.
     */
    public MainActivityCoroutine(MutableState state, MainActivity activity, Continuation continuation, byte b1) {
        super(2, continuation);
        label = b1;
        $textToDispatch = state;
        $this_with = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        byte label = this.label;
        MainActivity activity = this.$this_with;
        MutableState state = this.$textToDispatch;
        switch (label) {
            case 0:
                return new MainActivityCoroutine(state, activity, continuation, (byte) 0);
            case 1:
                return new MainActivityCoroutine(activity, state, continuation, (byte) 1);
            case 2:
                return new MainActivityCoroutine(activity, state, continuation, (byte) 2);
            default:
                return new MainActivityCoroutine(state, activity, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        byte label = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (label) {
            case 0:
                {
                    ((MainActivityCoroutine) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((MainActivityCoroutine) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((MainActivityCoroutine) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((MainActivityCoroutine) create(scope, continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.label) {
            case 0:
                {
                    // Each branch checks the resume value with throwIfError before it reads the
                    // state or touches the activity.
                    ResultKt.throwIfError(o);
                    State state = this.$textToDispatch;
                    WeakReference instance = MainActivity.instance;
                    Pair2 value = (Pair2) state.getValue();
                    // A null pair means no pending command, so nothing is launched and nothing is
                    // cleared.
                    if (value != null) {
                        MainActivity activity = this.$this_with;
                        String first = (String) value.first;
                        String second = (String) value.second;
                        TerminalSessionRepository coordinator = activity.taskerOverlayCoordinator;
                        // Reading the coordinator before it is assigned goes through
                        // throwUninitialized; if that call returns, throw null still ends the
                        // branch with a NullPointerException.
                        if (coordinator == null) {
                            Objects2.throwUninitialized("taskerOverlayCoordinator");
                            throw null;
                        }
                        // getClass throws NullPointerException if either string of the pair is
                        // null, before any task is launched.
                        first.getClass();
                        second.getClass();
                        // The task is started on the coordinator's own scope and not awaited, so
                        // this branch returns at once.
                        Coroutines.launch(coordinator.scope, null, null, new SuspendTask(coordinator, first, second, null, (byte) 24), 3);
                        // The activity's pending tasker command is cleared only after the launch
                        // call has returned.
                        activity.pendingTaskerCommand.setValue(null);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwIfError(o);
                    State state = this.$textToDispatch;
                    WeakReference instance = MainActivity.instance;
                    // Unboxing throws NullPointerException if the state holds null.
                    boolean booleanValue = (Boolean) state.getValue();
                    Activity activity = this.$this_with;
                    // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                    if (booleanValue) {
                        activity.getWindow().setFlags(8192, 8192);
                    } else {
                        activity.getWindow().clearFlags(8192);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ResultKt.throwIfError(o);
                    // Does nothing when the service or its task list is null.
                    ActivityManager systemService = this.$this_with.getSystemService(ActivityManager.class);
                    if (systemService != null) {
                        Iterable appTasks = systemService.getAppTasks();
                        if (appTasks != null) {
                            State state = this.$textToDispatch;
                            for (ActivityManager.AppTask task : (Iterable<ActivityManager.AppTask>) appTasks) {
                                // Every task of the app receives the same value; unboxing throws
                                // if the state holds null.
                                task.setExcludeFromRecents((Boolean) state.getValue());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ResultKt.throwIfError(o);
                    State state = this.$textToDispatch;
                    WeakReference instance = MainActivity.instance;
                    String value = (String) state.getValue();
                    // A null string means nothing to open, and pendingOpenRequest is then left as
                    // it is.
                    if (value != null) {
                        MainActivity activity = this.$this_with;
                        // The request is submitted before pendingOpenRequest is cleared; the
                        // second OpenRequest argument is always null here.
                        activity.getRequestSink().submit(new OpenRequest(value, null));
                        activity.pendingOpenRequest.setValue(null);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same as the first constructor with the activity and state parameters swapped; create uses
     * this form for labels 1 and 2.
     */
    public MainActivityCoroutine(MainActivity activity, MutableState state, Continuation continuation, byte b1) {
        super(2, continuation);
        label = b1;
        $this_with = activity;
        $textToDispatch = state;
    }
}
