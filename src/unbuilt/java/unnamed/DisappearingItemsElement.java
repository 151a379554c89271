/*
 * Modifier element that creates and updates a DisappearingItemsNode carrying an Animator2.
 * Elements are equal, and hash alike, exactly when their animators are equal, and that decides
 * whether update has work to do.
 */
package unnamed;

final class DisappearingItemsElement extends ModifierNodeElement
{
    public final Animator2 animator;
    
    public DisappearingItemsElement(final Animator2 animator) {
        this.animator = animator;
    }
    
    @Override
    public final ModifierNode create() {
        final DisappearingItemsNode disappearingItemsNode = new DisappearingItemsNode();
        disappearingItemsNode.animator = this.animator;
        return disappearingItemsNode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DisappearingItemsElement)) {
            return false;
        }
        final DisappearingItemsElement disappearingItemsElement = (DisappearingItemsElement)o;
        return !(!Objects2.areEqual(this.animator, disappearingItemsElement.animator));
    }
    
    @Override
    public final void inspectableProperties(final InspectorInfo inspectorInfo) {
        inspectorInfo.a = "DisplayingDisappearingItemsElement";
    }
    
    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }
    
    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
    
    @Override
    public final void update(final ModifierNode modifierNode) {
        final DisappearingItemsNode disappearingItemsNode = (DisappearingItemsNode)modifierNode;
        final Animator2 animator = disappearingItemsNode.animator;
        final Animator2 animator2 = this.animator;
        if (Objects2.areEqual((Object)animator, (Object)animator2)) {
            return;
        }
        // The swap happens only while the node is attached: the old animator is cancelled and its
        // current link cleared, then the new one is installed and pointed at the node, so the node
        // is linked from a single animator. If the node is detached, a changed animator is not
        // applied.
        if (disappearingItemsNode.getNode().isAttached()) {
            final Animator2 animator3 = disappearingItemsNode.animator;
            animator3.cancel();
            animator3.current = null;
            disappearingItemsNode.animator = animator2;
            animator2.current = disappearingItemsNode;
        }
    }
}
