/*
 * Holds the suspended progress of TaskerFireReceiver.handleFire, with fields for the Context, the
 * action string and the broadcast's PendingResult. invokeSuspend stores the resumed value, sets
 * the sign bit of state, and calls handleFire again with null for its five other arguments and
 * itself as the continuation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import sh.haven.app.tasker.TaskerFireReceiver;

public final class TaskerFireContinuation extends ContinuationImpl3 {
    public Context context;
    public String action;
    public BroadcastReceiver.PendingResult pendingResult;
    public Object result;
    public int state;
    public final TaskerFireReceiver receiver;

    public TaskerFireContinuation(TaskerFireReceiver taskerFireReceiver, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.receiver = taskerFireReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        ReceiverScope contextScope = TaskerFireReceiver.scope;
        return this.receiver.handleFire(null, null, null, null, null, this);
    }
}
