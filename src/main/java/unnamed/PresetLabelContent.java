/*
 * Composable content lambda that draws a service preset's label next to an icon. The variant byte
 * picks between two looks, and the body is skipped when Compose reports nothing to redraw.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import sh.haven.core.local.proot.GuestServicePreset;

public final class PresetLabelContent implements Function2 {
    public final byte variant;
    public final GuestServicePreset preset;

    public PresetLabelContent(GuestServicePreset guestServicePreset, byte b) {
        this.variant = b;
        this.preset = guestServicePreset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // Variant 0 shows the preset label as plain text. Any other value formats the label into a
        // string resource, so every non-zero byte renders the same way.
        switch (this.variant) {
            case 0: {
                Composer composerImpl = (Composer) composer;
                // Execution is skipped only when the force bit (bit 0) is clear and the low slot
                // reads as unchanged. In that case skipToGroupEnd keeps the earlier output.
                if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    TextLabelComponents.icon(Coroutines.getIcon(), this.preset.getLabel(), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
            default: {
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    TextLabelComponents.icon(CommonUtils.getIcon(), NetworkUtils.stringResource(2131820841, new Object[]{this.preset.getLabel()}, composerImpl), null, 0L, composerImpl, 0, 12);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }
}
