/*
 * Null-checks the modifier and both callbacks, then appends an IndirectScrollElement built from
 * the drag and fling callbacks to the Compose modifier chain.
 */
package org.talrelix.terminal;

import androidx.compose.ui.Modifier;
import unnamed.TriFunction;

/**
 * Adds indirect vertical scrolling to a modifier.
 */
public final class IndirectScrollKt
{
    public static final Modifier indirectVerticalScroll(Modifier composeModifier, TriFunction onDrag, TriFunction onFling)
    {
        composeModifier.getClass();
        onDrag.getClass();
        onFling.getClass();
        return composeModifier.then(new IndirectScrollElement(onDrag, onFling));

    }
}
