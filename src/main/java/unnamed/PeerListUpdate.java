package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes SharedHelpers2.PeerList (kind 12) with the arguments it was called with. */
public final class PeerListUpdate implements Function2 {
    public final byte kind;
    public final int changedFlags;
    public final CaDiscoveryRepository repository;
    public final Function0 onToggle;
    public final boolean z;

    public PeerListUpdate(byte kind, int changedFlags, CaDiscoveryRepository repository, Function0 onToggle, boolean z) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.repository = repository;
        this.onToggle = onToggle;
        this.z = z;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        SharedHelpers2.PeerList(repository, z, onToggle, (Composer) composer, ComposerEmptySlot.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
