package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;

/**
 * One handler class that runs one of several bodies, chosen by $id. Only the body whose callers are
 * in the build is here; the first commit's whole class waits in src/unbuilt.
 * Body 16: the answer (allow, remember) to a pending question held in a LoadingStateHolder (arg0)
 * completes the question's deferred (arg1).
 * Bodies 21 and 26: the keys screen's restarts of an age identity's row (KeyScreensKt.InfoDialog) and
 * of a password's row (KeyScreensKt.DetailCard). Body 27: a TOTP row's supporting lines (its header, then
 * the code a State holds).
 */
public final class ComposeLambda16 implements Function2 {
    public final byte $id;
    public final Object arg0;
    public final Object arg1;

    public ComposeLambda16(Object first, Object second, byte id) {
        this.$id = id;
        this.arg0 = first;
        this.arg1 = second;
    }

    /**
     * The flags argument is ignored.
     */
    public ComposeLambda16(byte id, int flags, Object first, Object second) {
        this.$id = id;
        this.arg0 = first;
        this.arg1 = second;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (this.$id) {
            case 21: {
                AgeIdentity identity = (AgeIdentity) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.InfoDialog(identity, producer, composer, ComposeFlags.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 22: {
                OrderMode items = (OrderMode) this.arg0;
                ResultCallback3 callback = (ResultCallback3) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.StatusPanel(items, callback, composer, ComposeFlags.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 26: {
                PasswordEntry passwordEntry = (PasswordEntry) this.arg0;
                ValueProducer producer = (ValueProducer) this.arg1;
                Composer composer = (Composer) first;
                KeyScreensKt.DetailCard(passwordEntry, producer, composer, ComposeFlags.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    KeyRowPartsKt.TotpCodeLines((String) this.arg0, (State) this.arg1, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default:
                break;
        }
        LoadingStateHolder holder = (LoadingStateHolder) this.arg0;
        FailableDeferred deferred = (FailableDeferred) this.arg1;
        Boolean result = (Boolean) first;
        // dismissed is set only when the second argument is true, and it is never reset here.
        if ((Boolean) second) {
            ((ValueStateFlow) holder.dismissed).updateState(null, Boolean.TRUE);
        }
        // Loading is cleared before the deferred completes, so the resumed code sees it cleared.
        holder.loading.setValue(null);
        deferred.complete(result);
        return UnitHolder.INSTANCE;
    }
}
