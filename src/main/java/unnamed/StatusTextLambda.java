/*
 * Composable content lambda that shows one PasswordEntry's label inside a formatted string
 * resource, with kind choosing the form. Kind 0 renders it as plain Text. Any other kind draws it
 * beside the delete icon through DividerComponent.drawTextLabel.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StatusTextLambda implements Function2 {
    public final byte kind;
    public final PasswordEntry state;

    public StatusTextLambda(PasswordEntry state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean fallback = false;
        PasswordEntry passwordEntry = this.state;
        switch (b) {
            case 0: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // Reads the Compose change flags. Low bits other than 2 mean the inputs may have
                // changed, and bit 1 forces execution. When shouldExecute rejects both,
                // skipToGroupEnd keeps the previous output. For example, flags 2 skip, while flags
                // 0 or 3 run.
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    // Passes the label as the only format argument, so the resource text must hold
                    // one placeholder for it.
                    TextComposable.Text(NetworkUtils.formatString(2131821656, new Object[]{passwordEntry.label}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                    return unitHolder;
                }
                composerImpl.skipToGroupEnd();
                return unitHolder;
            }
            default: {
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                boolean changed = (intValue & 3) != 2 ? true : fallback;
                int forceBit = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, forceBit)) {
                    DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), NetworkUtils.formatString(2131821785, new Object[]{passwordEntry.label}, composerImpl), null, 0L, composerImpl, 0, 12);
                    return unitHolder;
                }
                composerImpl.skipToGroupEnd();
                return unitHolder;
            }
        }
    }
}
