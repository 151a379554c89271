package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * The inlined layouts' key hash step under the name these callers use: Updater.set of the
 * composite key hash on the current node (remembered and applied while inserting or when it changed).
 */
public final class KeyHashHelper {
    private KeyHashHelper() {
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
    }

    public static void updateKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
    }
}
