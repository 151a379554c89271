package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Kind 9: the certificate-authority row's leading mark (SharedHelpers2.PeerItem): a spinner while
 * the row's check runs, else a dot coloured by the check's failure (none, pending, failed).
 */
public final class StatusLambda implements Function2 {
    public final boolean checking;
    public final CertFailure failure;
    public final byte kind;

    public StatusLambda(boolean checking, CertFailure failure, byte kind) {
        this.checking = checking;
        this.failure = failure;
        this.kind = kind;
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
