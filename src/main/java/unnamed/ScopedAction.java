/*
 * Composable lambda that draws one icon key from an ImageVector, a name and a ValueProducer
 * action, using the composer passed as its first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScopedAction implements Function2 {
    public final byte kind;
    public final ImageVector store;
    public final String name;
    public final ValueProducer block;

    public ScopedAction(ImageVector iconImage, String str, ValueProducer valueProducer, int i, byte b) {
        this.kind = b;
        this.store = iconImage;
        this.name = str;
        this.block = valueProducer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueProducer block = this.block;
        String name = this.name;
        ImageVector iconImage = this.store;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 calls iconNavKey with updateChangedFlags(49); every other kind calls iconKey with
        // updateChangedFlags(1). Both branches return Unit.
        switch (kind) {
            case 0:
                ExtraKeys.iconNavKey(iconImage, name, block, composer, AnimationDefaults.updateChangedFlags(49));
                return unit;
            default:
                ExtraKeys.iconKey(iconImage, name, block, composer, AnimationDefaults.updateChangedFlags(1));
                return unit;
        }
    }
}
