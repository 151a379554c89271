package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** A layout's content run inside its open node (isNode) or replace group, which it then closes (CodeHelpers.invokeContent). */
public final class ContentHelpers {
    private ContentHelpers() {
    }

    public static void invokeContent(int flags, Function2 content, Composer composer, boolean isNode) {
        CodeHelpers.invokeContent(flags, content, composer, isNode);
    }
}
