package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Partial of the waiting ComposeHelpers (its paddings and providers wait there): groupedString,
 * a string resource read inside its own replace group, as the remote-desktop screen
 * (ConnectionStatusKt.DrawRemoteBitmap) reads the display mode's label.
 */
public abstract class ComposeHelpers {
    public static final String groupedString(Composer composer, int key, int id, Composer group) {
        group.startReplaceGroup(key);
        String text = StringResources.stringResource(composer, id);
        group.endReplaceGroup();
        return text;
    }
}
