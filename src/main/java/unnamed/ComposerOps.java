package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Updater.set under the other holder name the inlined layouts call it by (see AlignmentSpec.set).
 */
public final class ComposerOps {
    private ComposerOps() {
    }

    public static void setValue(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }
}
