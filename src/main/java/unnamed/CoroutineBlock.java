package unnamed;

import androidx.compose.animation.core.Animatable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Several suspend-lambda bodies merged into one class. kind selects the body, subject is the
 * object the body works on and started records whether the body has already suspended once.
 * Only the kinds whose callers are in the build are here; the first commit's whole class waits in
 * src/unbuilt. Kind 8: the Connections widget's load of the saved profiles. Kind 5: the backup
 * auto-sync collector (SyncContinuation variant 0) run on the latest auto-sync setting of start
 * binding 138 (SyncContext). Kind 26: an Animatable (subject) animated back to 0.
 */
public final class CoroutineBlock extends ContinuationImpl3 implements Function2 {
    public final byte kind;
    public final Object subject;
    public boolean started;

    public CoroutineBlock(Object subject, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoroutineBlock(this.subject, completion, this.kind);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineBlock) create(p1, (Continuation) p2)).invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwIfError(result);
        if (this.started) {
            // On resumption the value delivered by the call is this lambda's result.
            return result;
        }
        if (this.kind == 26) {
            // A bottom sheet's drag offset settles back to 0 (McpServerLambda kind 5).
            this.started = true;
            return AnimatableSteps.animateToZero((Animatable) this.subject, this);
        }
        if (this.kind == 5) {
            RemoteLoader holder = (RemoteLoader) this.subject;
            this.started = true;
            // Only a change of the setting restarts the collector (the settings flow repeats its value on
            // every other settings change).
            return FlowKt.collectLatest(FlowKt.distinctUntilChanged(holder.settings.getBackupSyncEnabled()), new SyncContinuation(new ValueRef(), holder, null), this);
        }
        ConnectionProfileDao dataSource = ((HavenAppHolder) this.subject).dataSource();
        this.started = true;
        return dataSource.fetch(this);
    }
}
