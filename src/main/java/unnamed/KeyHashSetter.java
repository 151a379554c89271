package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The composite key hash step of the inlined layouts: while inserting, or when the hash differs
 * from the one remembered, remembers hash and applies setter with it to the current node (its
 * slot is read on every pass, so a recomposition keeps the slots that follow in step).
 */
public final class KeyHashSetter {
    private KeyHashSetter() {
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
    }
}
