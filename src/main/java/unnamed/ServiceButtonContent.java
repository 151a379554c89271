package unnamed;

import androidx.compose.runtime.Composer;

/**
 * A guest service row's button content in the service list (SettingsScreenContent3 variant 3):
 * kind 0 a stopped service's start icon, kind 1 the remove icon every row has.
 */
public final class ServiceButtonContent implements Function2 {
    public final GuestServiceSpec spec;
    public final byte kind;

    public ServiceButtonContent(GuestServiceSpec spec, byte kind) {
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 0) {
                TextLabelComponents.icon(TerminalUtils.getPlayArrowIcon(), NetworkUtils.stringResource(composer, R.string.guest_service_start), null, 0L, composer, 0, 12);
            } else {
                TextLabelComponents.icon(CommonUtilsKt.deleteIcon(), NetworkUtils.stringResource(composer, R.string.guest_service_remove), null, 0L, composer, 0, 12);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
