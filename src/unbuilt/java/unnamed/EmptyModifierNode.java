/*
 * Modifier node with a mutable source field whose getValue always returns TraversalKey.INSTANCE.
 */
package unnamed;

public final class EmptyModifierNode extends ModifierNode implements ValueProvider2 {
    public ModifierSource source;

    @Override // unnamed.ValueProvider2
    public final Object getValue() {
        return TraversalKey.INSTANCE;
    }
}
