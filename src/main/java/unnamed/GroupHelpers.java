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

    /**
     * Opens a replace group under key (the caller closes it) and emits a spacer of height dp in it,
     * as the message draft form (SettingsScreenContent3 variant 1) opens its Cc/Bcc and attachment groups.
     */
    public static void groupedSpacer(float height, int key, Composer composer, Composer target, androidx.compose.ui.Modifier modifier) {
        composer.startReplaceGroup(key);
        DividerCompose.spacer(target, SizeModifiers.height(modifier, height));
    }
}
