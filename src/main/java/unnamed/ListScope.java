package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** The code's name for LazyListScope's item with its defaults, as Kotlin's compiled code calls it. */
public final class ListScope {
    private ListScope() {
    }

    /** item(key, content) with bits of mask leaving key (bit 0) or contentType (bit 1) at their default, null. */
    public static void item$default(LazyListScope scope, Object key, Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /** The same call under the name the workspace sections use. */
    public static void addItem(LazyListScope scope, Object key, Function3 content, int mask) {
        item$default(scope, key, content, mask);
    }
}
