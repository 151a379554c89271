package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Two steps of the host authentication form's inlined layouts: a spacer of the given height before
 * a field, returning the field's current value, and the composite key hash step of a row's node.
 */
public final class FieldHelper {
    private FieldHelper() {
    }

    /** A spacer of [height] dp, then the state's current value. */
    public static Object readValue(Modifier modifier, float height, Composer composer, MutableState state) {
        DividerCompose.spacer(composer, DimensionUtils.height(modifier, height));
        return state.getValue();
    }

    /** Updater.set of the composite key hash, then the node's reconcile step. */
    public static void updateCompositeKeyHash(int hash, Composer composer, ComposePreviewContent setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
        NodeUpdater.applyKeyHash(composer);
    }

    /** RowScope's Modifier.weight(weight, fill). */
    public static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
