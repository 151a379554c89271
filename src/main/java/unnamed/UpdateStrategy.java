package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource under the name the file actions' labels call it by (composer first,
 * then the string resource's id).
 */
public final class UpdateStrategy {
    private UpdateStrategy() {
    }

    public static String data(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
