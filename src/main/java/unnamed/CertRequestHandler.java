package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function3;

/** Kind 10: the certificate-authority form's CA check button content (DialogLauncher 7): a spinner while it runs, else its label. */
public final class CertRequestHandler implements Function3 {
    public final MutableState busy;
    public final byte kind;

    public CertRequestHandler(MutableState busy, byte kind) {
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ServerSettingsFormKt.CaFormCheckContent((Boolean) this.busy.getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
