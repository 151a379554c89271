package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function3;

/** foundation-layout's Arrangement values under their shrunk names: g Start, h Center, i Top, k SpaceBetween. */
public final class c26 {
    public static final Arrangement.Horizontal g = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical h = Arrangement.INSTANCE.getCenter();
    public static final Arrangement.Vertical i = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical k = Arrangement.INSTANCE.getSpaceBetween();

    /** The no-value marker a flow's first-value wait starts from. */
    public static final Object u2 = new Object();

    /** The vault list's empty state and its footer spacer (VaultSectionsContent's fixed items). */
    public static final Function3 H = VaultSectionsContentSlotsKt.vaultEmptyState;
    public static final Function3 I = VaultSectionsContentSlotsKt.vaultFooterSpacer;

    private c26() {
    }
}
