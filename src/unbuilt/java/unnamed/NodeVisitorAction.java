/*
 * Visitor callback over NodeHolder nodes whose id byte sets the direction of a size-provider copy.
 * Id 0 pushes this node's cached provider into each visited node and returns
 * SkipSubtreeAndContinueTraversal. Every other id pulls the visited node's cached provider into
 * this node and returns false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NodeVisitorAction implements Function1 {
    public final byte $id;
    public final NodeHolder $node;

    public NodeVisitorAction(NodeHolder node, byte b1) {
        $id = b1;
        $node = node;
    }

    @Override
    public final Object invoke(Object o) {
        byte id = this.$id;
        NodeHolder node = this.$node;
        ValueProvider2 visited = (ValueProvider2) o;
        switch (id) {
            case 0:
                {
                    visited.getClass();
                    // The visited value must be a NodeHolder, or the cast throws
                    // ClassCastException.
                    NodeHolder holder = (NodeHolder) visited;
                    IntrinsicSizeProvider provider = node.cachedProvider;
                    // The comparison is null-safe, and invalidate runs only when the provider
                    // actually changes.
                    if (!Intrinsics.areEqual(holder.sizeProvider, provider)) {
                        holder.sizeProvider = provider;
                        holder.invalidate();
                    }
                    return VisitResult.SkipSubtreeAndContinueTraversal;
                }
            default:
                {
                    visited.getClass();
                    node.sizeProvider = ((NodeHolder) visited).cachedProvider;
                    return Boolean.FALSE;
                }
        }
    }
}
