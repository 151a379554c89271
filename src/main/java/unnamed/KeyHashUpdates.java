package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The composite key hash step of an inlined layout under the holder name the terminal options sheet's inner row calls. */
public final class KeyHashUpdates {
    private KeyHashUpdates() {
    }

    public static void update(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        NodeUpdater.setKeyHash(hash, composer, setter, sameComposer);
    }
}
