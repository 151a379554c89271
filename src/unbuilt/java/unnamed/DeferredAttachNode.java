/*
 * Node that holds an interaction source, an enabled flag, a radius and a node state. Its only
 * mutable field is toggleState. Both attach and dismiss hand a kind 0 ToggleRunnable for this node
 * to UiUtils.post.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

public final class DeferredAttachNode extends FlingDecay implements AttachCallback,
        Dismissable {
    public ToggleState toggleState;
    public final InteractionSource interactionSource;
    public final boolean isEnabled;
    public final float radius;
    public final NodeState nodeState;

    public DeferredAttachNode(InteractionSource source, boolean isEnabled,
                              float rippleRadius, NodeState nodeState) {
        this.interactionSource = source;
        this.isEnabled = isEnabled;
        this.radius = rippleRadius;
        this.nodeState = nodeState;
    }

    @Override
    public final void onDismiss() {
        UiUtils.post(this, new ToggleRunnable(this, (byte) 0));
    }

    @Override
    public final void onAttach() {
        // This posts the same runnable kind as onDismiss, so the runnable itself cannot tell
        // attaching from dismissing.
        UiUtils.post(this, new ToggleRunnable(this, (byte) 0));
    }
}
