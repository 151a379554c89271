package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import sh.haven.app.HavenApp;

/**
 * HavenApp's start-up coroutines; the kind picks the body.
 * Kind 1: the stored theme setting (the first value of AppSettingsStore.themeSetting); kind 0 (the
 * background start-up work) starts the backup auto-sync collector, the rest of it waits.
 */
public final class AppStartupCoroutine extends ContinuationImpl3 implements Function2 {
    public final HavenApp app;
    public final byte kind;
    public int label;

    public AppStartupCoroutine(HavenApp app, Continuation continuation, byte kind) {
        super(2, continuation);
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppStartupCoroutine(this.app, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppStartupCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 1) {
            // Kind 0, the background work HavenApp launches after the jobs are scheduled: it starts the
            // backup auto-sync collector (start binding 138, launched, not awaited); the rest waits
            // with the first commit's AppStartupCoroutine (another version) in src/unbuilt.
            CoroutineLauncher.launch(this.app.appScope, null, null, new CoroutineBlock(this.app.terminalBridge.get(), null, (byte) 5), 3);
            android.util.Log.d("HavenApp", "the rest of start-up work " + this.kind + " is not in the build");
            return UnitHolder.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            AppSettingsStore settings = (AppSettingsStore) this.app.getPreferencesRepository();
            // The value, or the suspension marker when the store has not read its file yet.
            return FlowKt.first(settings.themeSetting, this);
        }
        return result;
    }
}
