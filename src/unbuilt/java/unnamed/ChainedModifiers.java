/*
 * Holds a default composition key and a helper that adds an indication to a modifier only when an
 * indication factory is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.InteractionSource;

public abstract class ChainedModifiers {
    public static final CompositionKey defaultChain = new CompositionKey(new ValueSupplier((byte) 0), (byte) 0);

    public static final Modifier chainIfPresent(final Modifier composeModifier, final InteractionSource interactionSource, final IndicationFactory indicationFactory) {
        // With a null factory the modifier is returned unchanged. Otherwise an IndicationElement
        // built from the interaction source and the factory is chained after it.
        return indicationFactory == null ? composeModifier : composeModifier.then(new IndicationElement(interactionSource, indicationFactory));
    }
}
