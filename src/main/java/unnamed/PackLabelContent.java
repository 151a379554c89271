/*
 * Composable content lambda that draws an icon and a text label for a GuestAppPack. Variant 0
 * shows the delete icon with a formatted string resource that embeds the pack label. Other
 * variants show the pack icon with the plain label. Both branches draw only when the composer says
 * the group must run, and otherwise skip to the group end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import sh.haven.core.local.proot.GuestAppPack;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackLabelContent implements Function2 {
    public final byte variant;
    public final GuestAppPack pack;

    public PackLabelContent(GuestAppPack guestAppPack, byte b) {
        this.variant = b;
        this.pack = guestAppPack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        GuestAppPack guestAppPack = this.pack;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (b) {
            case 0:
                // When the low two bits equal 2, as for intValue 2 or 6, z becomes true and
                // shouldExecute is told it may skip. Bit 0 is passed to it separately.
                if ((intValue & 3) == 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(!z, intValue & 1)) {
                    ShellData.drawTextLabel(CommonUtils.getDeleteIcon(), StringResources.format(2131820635, new Object[]{guestAppPack.getLabel()}, composerImpl), null, 0L, composerImpl, 0, 12);
                    return unit;
                }
                // Skipping the group keeps the composer's positions in step when nothing is drawn.
                composerImpl.skipToGroupEnd();
                return unit;
            default:
                if ((intValue & 3) == 2) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) composer;
                if (composerImpl2.shouldExecute(!z, intValue & 1)) {
                    ShellData.drawTextLabel(Coroutines.packIcon(), guestAppPack.getLabel(), null, 0L, composerImpl2, 0, 12);
                    return unit;
                }
                composerImpl2.skipToGroupEnd();
                return unit;
        }
    }
}
