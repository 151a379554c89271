package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;

/**
 * Restart of a toolbar icon key (kind 0 ExtraKeys.IconNavKeyButton, 1 IconKeyButton): the first
 * commit's ScopedAction of the same arguments, to which it hands on.
 */
public final class IconButtonRestartLambda implements Function2 {
    private final ScopedAction restart;

    public IconButtonRestartLambda(ImageVector icon, String description, ValueProducer onClick, int changed, byte kind) {
        this.restart = new ScopedAction(icon, description, onClick, changed, kind);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return restart.invoke(composer, changed);
    }
}
