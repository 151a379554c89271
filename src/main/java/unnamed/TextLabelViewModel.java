package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource under the name the message rows' labels call it by: a string
 * resource by id, read through the composer's current context.
 */
public final class TextLabelViewModel {
    private TextLabelViewModel() {
    }

    public static String getStringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
