/*
 * Suspend lambda over MutablePreferences that stores a PrivacyMode's name under one
 * AppSettingsStore key. Variant 0 uses terminalColorScheme, 1 uses terminalDarkColorScheme, and
 * any other value uses terminalLightColorScheme. invoke calls create to get a fresh instance that
 * holds the preferences in result, then runs its invokeSuspend directly. The body has no
 * suspension point, so every call returns UnitHolder.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ModeStatusUpdater extends ContinuationImpl3 implements Function2 {
    /**
     * Holds the MutablePreferences given to create; invokeSuspend casts it back.
     */
    public Object result;
    public final byte variant;
    public final AppSettingsStore this$1;
    public final PrivacyMode this$2;

    public ModeStatusUpdater(AppSettingsStore appSettingsStore, PrivacyMode privacyMode, Continuation continuation, byte variant) {
        // Arity 2 matches the Function2 shape of (preferences, continuation).
        super(2, continuation);
        this.variant = variant;
        this.this$1 = appSettingsStore;
        this.this$2 = privacyMode;
    }

    @Override // unnamed.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch copies this instance's variant, so the new frame writes the same key. Bytes
        // other than 0 and 1 become 2.
        switch (this.variant) {
            case 0:
                ModeStatusUpdater modeStatusUpdater = new ModeStatusUpdater(this.this$1, this.this$2, continuation, (byte) 0);
                modeStatusUpdater.result = obj;
                return modeStatusUpdater;
            case 1:
                ModeStatusUpdater modeStatusUpdater2 = new ModeStatusUpdater(this.this$1, this.this$2, continuation, (byte) 1);
                modeStatusUpdater2.result = obj;
                return modeStatusUpdater2;
            default:
                ModeStatusUpdater modeStatusUpdater3 = new ModeStatusUpdater(this.this$1, this.this$2, continuation, (byte) 2);
                modeStatusUpdater3.result = obj;
                return modeStatusUpdater3;
        }
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object p1, Object p2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutablePreferences prefs = (MutablePreferences) p1;
        Continuation continuation = (Continuation) p2;
        switch (this.variant) {
            case 0:
                ((ModeStatusUpdater) create(prefs, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            case 1:
                ((ModeStatusUpdater) create(prefs, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
            default:
                ((ModeStatusUpdater) create(prefs, continuation)).invokeSuspend(unitHolder);
                return unitHolder;
        }
    }

    @Override // unnamed.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        PrivacyMode privacyMode = this.this$2;
        AppSettingsStore appSettingsStore = this.this$1;
        // result is set only by create, so calling invokeSuspend on an instance not made there
        // fails at prefs.set.
        MutablePreferences prefs = (MutablePreferences) this.result;
        switch (this.variant) {
            case 0:
                // The resume value is checked before anything is written, so an error leaves the
                // preferences untouched.
                AppUtils2.throwIfError(obj);
                // name() stores the enum constant's declared name, so renaming a PrivacyMode
                // constant changes the stored string.
                prefs.set(appSettingsStore.terminalColorScheme, privacyMode.name());
                return unitHolder;
            case 1:
                AppUtils2.throwIfError(obj);
                prefs.set(appSettingsStore.terminalDarkColorScheme, privacyMode.name());
                return unitHolder;
            default:
                AppUtils2.throwIfError(obj);
                prefs.set(appSettingsStore.terminalLightColorScheme, privacyMode.name());
                return unitHolder;
        }
    }
}
