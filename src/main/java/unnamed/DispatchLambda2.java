package unnamed;

import sh.haven.app.tasker.TaskerEditActivity;
import kotlinx.coroutines.CoroutineScope;

/**
 * Partial: kind 2, the confirm of the Tasker action editor (NetworkUtils.ProxyConfigSection's
 * onConfirm), which saves the action bundle through TaskerEditCoroutine. The first commit's whole
 * DispatchLambda2, whose other kinds wait on names built nowhere yet, waits in src/unbuilt; its
 * kinds join this one when they come in.
 */
public final class DispatchLambda2 implements FourArgFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.second;
                TaskerEditActivity taskerEditActivity = (TaskerEditActivity) this.first;
                ConnectionProfile connectionProfile = (ConnectionProfile) obj;
                String command = (String) obj2;
                boolean z = ((Boolean) obj3).booleanValue();
                boolean z2 = ((Boolean) obj4).booleanValue();
                connectionProfile.getClass();
                command.getClass();
                CoroutineLauncher.launch(coroutineScope2, null, null, new TaskerEditCoroutine(taskerEditActivity, connectionProfile, command, z, z2, null), 3);
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * Note the order: obj goes to second and obj2 goes to first.
     */
    public DispatchLambda2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.second = obj;
        this.first = obj2;
    }
}
