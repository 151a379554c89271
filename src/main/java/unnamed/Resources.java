package unnamed;

import androidx.compose.runtime.Composer;

/** compose-ui's stringResource under the holder name the toolbar's keys call it by. */
public final class Resources {
    private Resources() {
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources.getString(composer, id);
    }
}
