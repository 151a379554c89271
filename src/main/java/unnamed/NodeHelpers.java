package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's composite-key step under the holder name the connection-status screen calls (see NodeUpdater),
 * and the desktop screen's remembered interaction source.
 */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        NodeUpdater.setKeyHash(hash, composer, setter, sameComposer);
    }

    /** A new interaction source, remembered in the composer's current slot (the caller read it empty). */
    public static MutableInteractionSource newInteractionSource(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /**
     * A row's node modifier set, then the weight modifier of its next child (RowScope's weight(weight, fill)),
     * as the desktop screen's top bar lays out its spacer.
     */
    public static Modifier setModifierAndWeight(Composer composer, Modifier modifier, Function2 setter, float weight, boolean fill) {
        Updater.set(composer, setter, modifier);
        return new WeightModifier(weight, fill);
    }
}
