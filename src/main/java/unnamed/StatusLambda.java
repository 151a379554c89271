package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function2;

/**
 * Kind 9: the certificate-authority row's leading mark (SharedHelpers2.PeerItem): a spinner while
 * the row's check runs, else a dot coloured by the check's failure (none, pending, failed).
 * Kind 29: the key list's sort button, which opens its menu (sets the menu's expanded flag).
 * Kotlin's casts to a function type check the arity, which a class implementing both Function0 and
 * Function2 reports as 0; getArity names the kind's own (2 for the composable mark, 0 for the click).
 */
public final class StatusLambda implements Function2, ValueProducer, FunctionBase {
    public final boolean checking;
    public final CertFailure failure;
    public final MutableState expandedState;
    public final byte kind;

    public StatusLambda(boolean checking, CertFailure failure, byte kind) {
        this.checking = checking;
        this.failure = failure;
        this.expandedState = null;
        this.kind = kind;
    }

    public StatusLambda(MutableState expandedState, byte kind) {
        this.checking = false;
        this.failure = null;
        this.expandedState = expandedState;
        this.kind = kind;
    }

    @Override
    public int getArity() {
        return this.kind == 29 ? 0 : 2;
    }

    @Override
    public Object invoke() {
        this.expandedState.setValue(Boolean.TRUE);
        return UnitHolder.INSTANCE;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PeerListNamesKt.CaStatusMark(this.checking, this.failure, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
