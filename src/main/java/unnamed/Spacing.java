package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * foundation-layout's BoxScopeInstance (a Box's content scope) under the name a form's box reads
 * (`RenderLambda3`): `align`, and `matchParentSize()`, the overlay that takes the box's size (the
 * plain Modifier matched to the parent).
 */
public final class Spacing implements BoxScope {
    public static final Spacing INSTANCE = new Spacing();

    private Spacing() {
    }

    @Override
    public Modifier align(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    @Override
    public Modifier matchParentSize(Modifier modifier) {
        return BoxScopeInstance.INSTANCE.matchParentSize(modifier);
    }

    public Modifier matchParentSize() {
        return matchParentSize(Modifier.Companion);
    }
}
