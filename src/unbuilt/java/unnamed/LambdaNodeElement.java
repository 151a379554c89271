/*
 * Wraps a callback as the provider of a ComposeViewAttachment node. Equality and hashing use the
 * callback instance, so a new lambda counts as a change. On update, the new callback is stored
 * and, if the node has boundInfo, it is run to get a new IntrinsicSizeProvider.
 */
package unnamed;

final class LambdaNodeElement extends ModifierNodeElement {
    public final ResultCallback3 block;

    public LambdaNodeElement(ResultCallback3 block) {
        this.block = block;
    }

    @Override
    public final ModifierNode create() {
        // Each new node starts from MaterialUiKt.emptyIntSet and gets this element's callback as
        // its provider.
        ComposeViewAttachment node = new ComposeViewAttachment(MaterialUiKt.emptyIntSet);
        node.provider = this.block;
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LambdaNodeElement) {
                Object other = ((LambdaNodeElement) obj).block;
                return this.block == other;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ComposeViewAttachment node = (ComposeViewAttachment) modifierNode;
        Object obj = node.provider;
        ResultCallback3 cb = this.block;
        // When it is the same callback instance, the node is left untouched.
        if (obj != cb) {
            node.provider = cb;
            BoundInfo boundInfo = node.boundInfo;
            // With no boundInfo, the new callback is only stored and not invoked.
            if (boundInfo != null) {
                IntrinsicSizeProvider intrinsicSizeProvider = (IntrinsicSizeProvider) cb.invoke(boundInfo);
                // D0 is called only when the computed provider differs from the stored one; an
                // equal result leaves the node as is.
                if (!Objects2.q(intrinsicSizeProvider, node.providedValue)) {
                    node.providedValue = intrinsicSizeProvider;
                    node.D0();
                    return;
                }
                return;
            }
            return;
        }
    }
}
