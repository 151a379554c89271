package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Several two-argument callbacks share one class, picked by kind. Only the kinds whose callers
 * are in the build are here; the first commit's whole class waits in src/unbuilt.
 * Kind 6: the node update ViewUtilsKt.emitUnit applies, the no-op node action
 * (CallbackDefaults.NOOP_ACTION of the whole class: Compose's ComposeUiNode
 * ApplyOnDeactivatedNodeAssertion, as ci7.u runs it) run on the node.
 */
public final class WaylandKeySender implements Function2 {
    public final byte kind;
    public WaylandKeySender(byte kind) { this.kind = kind; }
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 6:
                Function1<Object, ?> noopAction = (Function1<Object, ?>) (Function1<?, ?>) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                noopAction.invoke(o);
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("WaylandKeySender kind " + this.kind + " is not in the build");
        }
    }
}
