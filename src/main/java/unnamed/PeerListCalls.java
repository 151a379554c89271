package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/** The certificate-authority list's composables (PeerListNames.kt) for Kotlin lambda classes, which cannot pass a composer themselves. */
public final class PeerListCalls {
    private PeerListCalls() {
    }

    public static void deleteButton(CaDiscoveryRepository repository, CaAuthority authority, MutableState state, Composer composer) {
        PeerListNamesKt.CaDeleteButton(repository, authority, state, composer, 0);
    }
}
