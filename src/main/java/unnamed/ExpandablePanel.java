package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** The generated group helpers (CodeHelpers) under the names the keys screen calls them by. */
public final class ExpandablePanel {
    private ExpandablePanel() {
    }

    /** Runs an optional slot's content, then closes its group (CodeHelpers.invokeAndSet). */
    public static void v(int flags, Function2 content, Composer composer, boolean isNode) {
        CodeHelpers.invokeAndSet(flags, content, composer, isNode);
    }

    /** A string resource read in its own group (CodeHelpers.buildTextLocal). */
    public static String h(Composer composer, int key, int resId, Composer target, boolean isNode) {
        return CodeHelpers.buildTextLocal(composer, key, resId, target, isNode);
    }
}
