package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 27: the certificate-authority editor's Cancel button (SharedHelpers2.ShowTunnelEditor): dismisses it. */
public final class NavigateLambda implements Function2 {
    public final Function0 onDismiss;
    public final byte kind;

    public NavigateLambda(Function0 onDismiss, byte kind) {
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PeerListNamesKt.CaCancelButton(this.onDismiss, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
