package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Kind 16: the certificate-authority row's supporting line (SharedHelpers2.PeerItem): its check status or URL. */
public final class SupportingText implements Function2 {
    public final String text;
    public final byte kind;

    public SupportingText(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PeerListNamesKt.CaSupportingText(this.text, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
