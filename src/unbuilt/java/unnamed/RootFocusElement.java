/*
 * Modifier element that hands out the focus node already stored in its FocusRootHolder instead of
 * building a new one. It derives its hash from that node and reports RootFocusTarget as its
 * inspector name.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

public final class RootFocusElement extends ModifierNodeElement {
	public final FocusRootHolder rootTarget;

	public RootFocusElement( FocusRootHolder rootTarget) {
		this.rootTarget = rootTarget;
	}

	@Override
	public final ModifierNode create() {
		return rootTarget.focusNode;
	}

	@Override
	public final void update(ModifierNode node) {
		// The cast throws ClassCastException when the node is not a FocusTargetNode.
		FocusTargetNode focusTarget = (FocusTargetNode)node;
	}

	@Override
	public final boolean equals(Object o) {
		return o == this;
	}

	@Override
	public final int hashCode() {
		return rootTarget.focusNode.hashCode();
	}

	@Override
	public final void inspectableProperties( InspectorInfo inspectorInfo) {
		inspectorInfo.name = "RootFocusTarget";
	}
}
