package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** Kind 3: the certificate-authority form's Enter manually (ServerSettingsContent): its fields open. */
public final class CertDismissHandler implements Function0 {
    public final MutableState state;
    public final byte kind;

    public CertDismissHandler(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return UnitHolder.INSTANCE;
    }
}
