package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * The icon of an app window's button in the app pack list: kind 0 Launch, 1 Edit, 2 Delete, 3 the fourth button
 * (the list's onItemToggle: the window pinned to the home screen), each described by its role. Drawn as PackLabelContent draws a pack's.
 */
public final class AppWindowButtonContent implements Function2 {
    public final AppWindowDef item;
    public final byte kind;

    public AppWindowButtonContent(AppWindowDef item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                ShellData.drawTextLabel(PackListParts.launchIcon(), "Launch", null, 0L, composer, 0, 12);
                break;
            case 1:
                ShellData.drawTextLabel(PackListParts.editIcon(), "Edit", null, 0L, composer, 0, 12);
                break;
            case 2:
                ShellData.drawTextLabel(CommonUtils.getDeleteIcon(), "Delete", null, 0L, composer, 0, 12);
                break;
            default:
                ShellData.drawTextLabel(PackListParts.toggleIcon(), "Add to home screen", null, 0L, composer, 0, 12);
                break;
        }
        return Unit.INSTANCE;
    }
}
