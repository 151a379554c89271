package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Small inlined steps: a text joined around a number, and the layouts' composite key hash step. */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** prefix, middle and separator, then the number, then the suffix. */
    public static String joinWithNumber(int number, String prefix, String middle, String separator, String suffix) {
        return new StringBuilder(prefix).append(middle).append(separator).append(number).append(suffix).toString();
    }

    public static void updateKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        CompositionHelpers.setCompositeKeyHash(hash, composer, setter, sameComposer);
    }
}
