package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/**
 * Partial: the arrangements the certificate-authority list (SharedHelpers2.PeerList) lays its
 * column and header row out by, foundation-layout's Top and Start. The first commit's whole
 * ComposeUtil, which does not hold them, waits in src/unbuilt.
 */
public abstract class ComposeUtil {
    public static final Arrangement.Vertical defaultArrangement = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal columnArrangement = Arrangement.INSTANCE.getStart();
}
