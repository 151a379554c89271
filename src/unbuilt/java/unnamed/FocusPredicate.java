/*
 * Callback that answers, for the Check it receives, in three ways. It returns TRUE at once when
 * the owner's focused target is no longer focusTarget, and TRUE when Encoder.searchFocus succeeds
 * from node with parent, flags and options. It returns null when the check reports cancellation,
 * and FALSE otherwise. The focus owner is looked up from node on each call, so it reflects the
 * current focus.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusOwner;

public final class FocusPredicate implements ResultCallback3 {
    public final FocusTargetNode focusTarget;
    public final FocusTargetNode node;
    public final FocusTargetNode parent;
    public final byte flags;
    public final MultiLambda options;

    public FocusPredicate(FocusTargetNode focusTarget, FocusTargetNode node, FocusTargetNode parent, int flags, MultiLambda options) {
        this.focusTarget = focusTarget;
        this.node = node;
        this.parent = parent;
        // The int flags is narrowed to a byte, so 200 becomes -56.
        this.flags = (byte) flags;
        this.options = options;
    }

    @Override
    public final Object invoke(Object p1) {
        Check check = (Check) p1;
        FocusTargetNode focusNode = this.node;
        FocusOwner focusOwner = (FocusOwner) Boxing.getOwner(focusNode).getFocusOwner();
        FocusTargetNode focusedTarget = focusOwner.getFocusedTarget();
        if (this.focusTarget != focusedTarget) {
            return Boolean.TRUE;
        }
        boolean found = Encoder.searchFocus(focusNode, this.parent, this.flags, this.options);
        if (found) {
            return Boolean.TRUE;
        }
        if (check.isCancelled()) {
            return null;
        }
        return Boolean.FALSE;
    }
}
