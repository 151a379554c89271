package unnamed;

import androidx.compose.ui.node.TraversableNode;

public interface ValueProvider2 extends TraversableNode {
	
	/**
	 * Returns the value this context element supplies to callers.
	 */
	Object getValue();

	/** Compose's traverse key is this value. */
	@Override
	default Object getTraverseKey() {
		return getValue();
	}
}
