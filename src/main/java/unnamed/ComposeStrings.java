package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Strings as the composables build them, under the holder name some rows call: a string resource
 * read inside a replace group under the caller's key (CodeHelpers.buildTextLocal), and two parts
 * joined (CodeHelpers.concat).
 */
public final class ComposeStrings {
    private ComposeStrings() {
    }

    public static String stringInGroup(Composer composer, int key, int resId, Composer target, boolean value) {
        return CodeHelpers.buildTextLocal(composer, key, resId, target, value);
    }

    public static String groupedString(Composer composer, int key, int resId, Composer target, boolean value) {
        return CodeHelpers.buildTextLocal(composer, key, resId, target, value);
    }

    public static String groupedStringResource(Composer composer, int key, int resId, Composer target, boolean value) {
        return CodeHelpers.buildTextLocal(composer, key, resId, target, value);
    }

    public static String concat(String first, String second) {
        return CodeHelpers.concat(first, second);
    }

    public static String join(String first, String second) {
        return CodeHelpers.concat(first, second);
    }
}
