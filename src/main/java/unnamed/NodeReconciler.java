package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose's node Updater.reconcile step, as the inlined layouts call it: Layout runs it with
 * ComposeUiNode's ApplyOnDeactivatedNodeAssertion.
 */
public final class NodeReconciler {
    private NodeReconciler() {
    }

    @SuppressWarnings("unchecked")
    public static void reconcile(Composer composer) {
        Function1<Object, Unit> block = (Function1<Object, Unit>) (Function1<?, ?>) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        composer.apply(Unit.INSTANCE, (node, unit) -> block.invoke(node));
    }
}
