package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/** Kind 21: a looked-up provisioner's button text in the certificate-authority form (ServerSettingsContent). */
public final class ItemContent implements Function3 {
    public final ResolvedProvisioner item;
    public final byte kind;

    public ItemContent(ResolvedProvisioner item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ServerSettingsFormKt.CaProvisionerText(this.item, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
