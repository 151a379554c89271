/*
 * Double dispatch: accept passes this node to the visitor's visit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VisitorAcceptNode extends DragNode {
    @Override
    public final void accept(Intrinsics visitor) {
        visitor.visit(this);
    }
}
