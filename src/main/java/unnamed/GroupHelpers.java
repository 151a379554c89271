package unnamed;

import androidx.compose.runtime.Composer;

/** A string resource read inside a replace group under the caller's key (CodeHelpers.buildTextLocal), under the holder name the toolbar's keys call. */
public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static String stringInGroup(Composer composer, int key, int resId, Composer target, boolean value) {
        return CodeHelpers.buildTextLocal(composer, key, resId, target, value);
    }
}
