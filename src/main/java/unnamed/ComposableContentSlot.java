package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

/**
 * A lazy list item's content that draws one composable slot: kind 0 is the connection list's
 * header item ("workspace-section" in WorkspaceSections), the slot the list's screen hands in.
 */
public final class ComposableContentSlot implements TriFunction {
    public final ComposableLambda content;
    public final byte kind;

    public ComposableContentSlot(ComposableLambda content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        itemScope.getClass();
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // The slot takes no arguments of its own; it recomposes with the item.
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
