package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * ui's Modifier.semantics (merge descendants, the property block) and foundation's lazy-layout
 * semantics (lazyLayoutSemantics, a composable modifier: materialized with the layout) under the
 * holder name callers use.
 */
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    /** The block is handed the library's receiver as an EntityWriter (the name the blocks cast it to). */
    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        Function1<SemanticsPropertyReceiver, Unit> block = receiver -> {
            properties.invoke(EntityWriter.of(receiver));
            return Unit.INSTANCE;
        };
        return SemanticsModifierKt.semantics(modifier, mergeDescendants, block);
    }

    public static Modifier withSemantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return semantics(modifier, mergeDescendants, properties);
    }

    public static Modifier listSemantics(Modifier modifier, ItemProviderFactory itemProvider, ListSemanticState state, ScrollOrientation orientation,
            boolean userScrollEnabled) {
        Function3 factory = (base, composer, changed) -> LazyLayoutSemanticsKt.lazyLayoutSemantics((Modifier) base, itemProvider, state,
                orientation.orientation(), userScrollEnabled, false, (androidx.compose.runtime.Composer) composer, 0);
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
