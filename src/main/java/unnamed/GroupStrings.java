package unnamed;

import androidx.compose.runtime.Composer;

/** A string resource read inside its own replace group (ComposeHelpers.groupedString), as the desktop setup card reads its texts. */
public final class GroupStrings {
    private GroupStrings() {
    }

    public static String groupedString(Composer composer, int key, int id, Composer group, boolean unused) {
        return ComposeHelpers.groupedString(composer, key, id, group);
    }
}
