package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kind 21: a looked-up provisioner's button text in the certificate-authority form (ServerSettingsContent).
 * Kind 14: a theme choice's row title, the theme's name (ContentSwitchFunction kind 0).
 */
public final class ItemContent implements Function2, Function3 {
    public final ResolvedProvisioner item;
    public final ItemUpdate option;
    public final byte kind;

    public ItemContent(ResolvedProvisioner item, byte kind) {
        this.item = item;
        this.option = null;
        this.kind = kind;
    }

    public ItemContent(ItemUpdate option, byte kind) {
        this.item = null;
        this.option = option;
        this.kind = kind;
    }

    /** Kind 14, the row's headline slot. */
    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            TextComposable.Text(this.option.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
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
