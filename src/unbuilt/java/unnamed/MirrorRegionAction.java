/*
 * Composable lambda that shows, as a text element, the label DeviceSettingsScreens.regionLabel
 * gives for one MirrorRegion. Both branches of the kind switch run the same body, so kind does not
 * change the output.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import sh.haven.core.local.proot.MirrorRegion;
import kotlin.jvm.functions.Function2;

public final class MirrorRegionAction implements Function2 {

    public final byte kind;

    public final MirrorRegion region;

    public MirrorRegionAction(MirrorRegion mirrorRegion, byte b) {
        this.kind = b;
        this.region = mirrorRegion;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // The body runs only when shouldExecute allows it from the low bits of changed;
                // otherwise skipToGroupEnd skips the group.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Every other text parameter is passed as null, 0 or false, so only the label
                    // string is supplied.
                    TextComposable.text(DeviceSettingsScreens.regionLabel(this.region, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    TextComposable.text(DeviceSettingsScreens.regionLabel(this.region, composerImpl2), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
        }
    }
}
