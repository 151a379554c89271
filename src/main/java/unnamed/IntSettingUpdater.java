/*
 * Writes one integer setting into a DataStore MutablePreferences inside a coroutine block, with
 * variant choosing which DatabaseHolder key is written and what bound applies. invoke clones the
 * updater through create, which carries settings, value and variant over and stores the incoming
 * preferences object, then runs invokeSuspend on the clone. The clone casts that object to
 * MutablePreferences and sets the key. Variants 0 to 5 each have their own key, and any other
 * variant writes toolbarMinButtonWidth.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class IntSettingUpdater extends ContinuationImpl3 implements Function2 {
    /**
     * Set by create before invokeSuspend runs; invokeSuspend casts it to MutablePreferences, so
     * the object passed to invoke must be mutable.
     */
    public Object preferences;
    /**
     * Selects the key: 0 backupAutoPullIntervalMinutes, 1 lastMediaServerPort, 2
     * prootIdleTimeoutMinutes, 3 terminalFontSize, 4 terminalHorizontalPadding, 5
     * terminalScrollbackRows, any other toolbarMinButtonWidth.
     */
    public final byte variant;
    public final DatabaseHolder settings;
    public final int value;

    public IntSettingUpdater(DatabaseHolder databaseHolder, int value, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.settings = databaseHolder;
        this.value = value;
    }

    /**
     * Every branch is identical: a fresh updater is made for the given preferences and run with
     * Unit as the resume value, so invoke does not alter this instance.
     */
    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.variant) {
            case 0:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((IntSettingUpdater) create((Preferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Copies settings, value and variant into a new instance bound to the given continuation; an
     * unknown variant is normalised to 6, which still lands in the default branches.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                IntSettingUpdater intSettingUpdater = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 0);
                intSettingUpdater.preferences = obj;
                return intSettingUpdater;
            case 1:
                IntSettingUpdater intSettingUpdater2 = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 1);
                intSettingUpdater2.preferences = obj;
                return intSettingUpdater2;
            case 2:
                IntSettingUpdater intSettingUpdater3 = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 2);
                intSettingUpdater3.preferences = obj;
                return intSettingUpdater3;
            case 3:
                IntSettingUpdater intSettingUpdater4 = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 3);
                intSettingUpdater4.preferences = obj;
                return intSettingUpdater4;
            case 4:
                IntSettingUpdater intSettingUpdater5 = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 4);
                intSettingUpdater5.preferences = obj;
                return intSettingUpdater5;
            case 5:
                IntSettingUpdater intSettingUpdater6 = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 5);
                intSettingUpdater6.preferences = obj;
                return intSettingUpdater6;
            default:
                IntSettingUpdater intSettingUpdater7 = new IntSettingUpdater(this.settings, this.value, continuation, (byte) 6);
                intSettingUpdater7.preferences = obj;
                return intSettingUpdater7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            // Cases 0 and 1 store the value unchanged; each case first passes the resume value to
            // ResultKt.throwIfError before touching preferences.
            case 0:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.backupAutoPullIntervalMinutes, new Integer(this.value));
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.lastMediaServerPort, new Integer(this.value));
                return Unit.INSTANCE;
            // A negative idle timeout is stored as 0: -5 becomes 0, while 0 and 30 stay as they
            // are.
            case 2:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.prootIdleTimeoutMinutes, new Integer(this.value >= 0 ? this.value : 0));
                return Unit.INSTANCE;
            // The font size goes through MathUtils.clamp with bounds 8 and 32 before it is stored.
            case 3:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.terminalFontSize, new Integer(MathUtils.clamp(this.value, 8, 32)));
                return Unit.INSTANCE;
            // The horizontal padding uses bounds 0 and 24.
            case 4:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.terminalHorizontalPadding, new Integer(MathUtils.clamp(this.value, 0, 24)));
                return Unit.INSTANCE;
            // The scrollback rows use bounds 100 and 25000.
            case 5:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.terminalScrollbackRows, new Integer(MathUtils.clamp(this.value, 100, 25000)));
                return Unit.INSTANCE;
            // Any variant outside 0 to 5 writes the toolbar width with bounds 0 and 64.
            default:
                ResultKt.throwIfError(obj);
                ((MutablePreferences) this.preferences).set(this.settings.toolbarMinButtonWidth, new Integer(MathUtils.clamp(this.value, 0, 64)));
                return Unit.INSTANCE;
        }
    }
}
