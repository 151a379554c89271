/*
 * Supplies the shared FocusTargetNode element: create builds a fresh node, update leaves nodes as
 * they are, and equality is identity with INSTANCE.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

/**
 * A modifier element that marks a focus target.
 */
final class FocusTargetElement extends ModifierNodeElement {

    public static final FocusTargetElement INSTANCE = new FocusTargetElement();

    @Override
    public final ModifierNode create() {
        return new FocusTargetNode();
    }

    @Override
    public final void update(ModifierNode node) {
        FocusTargetNode focusTargetNode = (FocusTargetNode) node;
    }

    @Override
    public final boolean equals(Object other) {
        // With equals by identity and a constant hash, two uses of INSTANCE always compare equal.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }

    @Override
    public final void inspectableProperties(InspectorInfo inspectorInfo) {
        inspectorInfo.name = "FocusTargetProperties";
    }

    public FocusTargetElement() {
    }
}
