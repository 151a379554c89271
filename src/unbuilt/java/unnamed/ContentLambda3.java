/*
 * Renders a TotpEntry's title as text inside a composition. The first argument is the Composer and
 * the second is the changed-flags integer. Both kinds run the same body, so the kind byte never
 * changes what is drawn.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public final byte kind;
    public final TotpEntry scope;

    public ContentLambda3(TotpEntry totpEntry, byte b) {
        this.kind = b;
        this.scope = totpEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean z = false;
        TotpEntry totpEntry = this.scope;
        Composer composerImpl;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // z is false only when the low two bits of the flags equal exactly 2; for example,
                // 2 gives false, while 0, 1 or 3 give true.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                composerImpl = (Composer) composer;
                // shouldExecute receives z together with bit 0 of the flags, and its answer
                // decides between composing the text and skipping.
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    // Only the title and the composer are given explicitly; every other argument
                    // is left at the value the trailing mask selects.
                    TextComposable.render(totpEntry.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    // Skipping leaves the content composed earlier for this group in place instead
                    // of emitting it again.
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(z, intValue & 1)) {
                    TextComposable.render(totpEntry.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
