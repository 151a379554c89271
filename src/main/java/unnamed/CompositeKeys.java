package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The composer's composite key hash as the inlined layouts read and set it: the hash of the long
 * key (Compose's currentCompositeKeyHash) and, once a caller has seen it change, the remembered hash
 * updated and handed to the node's setter (the tail of Updater.set).
 */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return Long.hashCode(composer.getCompositeKeyHashCode());
    }

    public static void update(int remembered, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(remembered));
        composer.apply(Integer.valueOf(value), setter);
    }
}
