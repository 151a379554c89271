package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/**
 * What an inlined layout (a Column, a Box) needs to emit its node, under the names the settings
 * and host-authentication bodies call: ComposeUiNode's setters (UiNodeSetter), Updater.set and the
 * node's reconcile step (ViewUtilsKt.emitValue/emitUnit), and the start alignment of a column.
 */
public final class ComposeNodes {
    public static final UiNodeSetter setMeasurePolicy = UiNodeSetter.SET_MEASURE_POLICY;
    public static final UiNodeSetter setLocalMap = UiNodeSetter.SET_LOCALS;
    public static final UiNodeSetter setCompositeKeyHash = UiNodeSetter.SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setModifier = UiNodeSetter.SET_MODIFIER;
    public static final Alignment.Horizontal horizontalStart = Alignment.Companion.getStart();

    private ComposeNodes() {
    }

    public static void emitValue(Composer composer, Function2 setter, Object value) {
        ViewUtilsKt.emitValue(composer, setter, value);
    }

    public static void emitUnit(Composer composer) {
        ViewUtilsKt.emitUnit(composer);
    }
}
