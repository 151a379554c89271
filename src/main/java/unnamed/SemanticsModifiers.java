package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** foundation's lazy-layout semantics (lazyLayoutSemantics, a composable modifier: materialized with the layout). */
public final class SemanticsModifiers {
    public static Modifier listSemantics(Modifier modifier, ItemProviderFactory itemProvider, ListSemanticState state, ScrollOrientation orientation,
            boolean userScrollEnabled) {
        Function3 factory = (base, composer, changed) -> LazyLayoutSemanticsKt.lazyLayoutSemantics((Modifier) base, itemProvider, state,
                orientation.orientation(), userScrollEnabled, false, (androidx.compose.runtime.Composer) composer, 0);
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }

    private SemanticsModifiers() {
    }
}
