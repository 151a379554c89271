package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** A string resource read inside a replace group under the caller's key (CodeHelpers.buildTextLocal), under the holder name the toolbar's keys call. */
public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static String stringInGroup(Composer composer, int key, int resId, Composer target, boolean value) {
        return CodeHelpers.buildTextLocal(composer, key, resId, target, value);
    }

    /** Runs content inside the caller's open replace group (isNode: node) and closes it (CodeHelpers.invokeContent). */
    public static void invokeInGroup(int flags, Function2 content, Composer composer, boolean isNode) {
        CodeHelpers.invokeContent(flags, content, composer, isNode);
    }

    public static String groupedString(Composer composer, int key, int resId, Composer target, boolean value) {
        return stringInGroup(composer, key, resId, target, value);
    }
}
