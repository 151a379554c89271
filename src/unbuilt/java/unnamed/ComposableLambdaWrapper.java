/*
 * Three-argument callback that builds a Modifier for a tri-state toggle, given a Modifier, a
 * Composer and a number. Inside a replace group it reads the Composer's remembered slot and, when
 * the slot is empty, takes a new MutableInteractionSource from JsonBuilder.newCollector. That
 * source is passed to ChainedModifiers.defaultChain together with sourceProvider. The result is
 * then chained with a TriStateToggleElement built from the captured state, enabled flag, role and
 * click handler.
 */
package unnamed;

import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ComposableLambdaWrapper implements TriFunction {
    public final SourceProvider sourceProvider;
    public final TriState pointerInput;
    public final boolean enabled;
    public final Role shape;
    public final ValueProducer onClick;

    public ComposableLambdaWrapper(SourceProvider sourceProvider, TriState pointerInput, boolean enabled, Role shape, ValueProducer onClick) {
        this.sourceProvider = sourceProvider;
        this.pointerInput = pointerInput;
        this.enabled = enabled;
        this.shape = shape;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Composer composerImpl = (Composer) composer;
        // This start must be matched by endReplaceGroup before returning, or the Composer's group
        // structure is left unbalanced.
        composerImpl.startReplaceGroup(-1525724089);
        Object remembered = composerImpl.rememberedValue();
        // EMPTY is the sentinel for a slot that holds nothing yet; any other value is reused as
        // the interaction source.
        if (remembered == ComposerEmptySlot.EMPTY) {
            MutableInteractionSource newCollector = JsonBuilder.newCollector(composerImpl);
            remembered = newCollector;
        }
        // The same interaction source instance is handed to both the default chain and the toggle
        // element.
        Modifier then = ChainedModifiers.defaultChain(ComposeUnits.INSTANCE, (MutableInteractionSource) remembered, this.sourceProvider).then(new TriStateToggleElement(this.pointerInput, (MutableInteractionSource) remembered, null, this.enabled, this.shape, this.onClick));
        composerImpl.endReplaceGroup();
        return then;
    }
}
