package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import sh.haven.app.HavenApp;

/**
 * HavenApp's start-up coroutines; the kind picks the body.
 * Kind 1: the stored theme setting (the first value of AppSettingsStore.themeSetting).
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
            throw new IllegalStateException("AppStartupCoroutine kind " + this.kind + " is not in the build");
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
