package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The composite key hash step of the inlined layouts: remembers hash and applies setter with it
 * to the current node (the caller has checked that it is inserting or the hash changed).
 */
public final class CompositionHelpers {
    private CompositionHelpers() {
    }

    public static void setCompositeKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        composer.updateRememberedValue(hash);
        composer.apply(hash, setter);
    }
}
