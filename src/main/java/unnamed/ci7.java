package unnamed;

import android.view.View;
import android.view.ViewParent;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.core.viewtree.ViewTree;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's node Updater under its shrunk name, as the inlined layouts call it: v is Updater.set, u is the
 * Updater.reconcile step Layout runs with ComposeUiNode's ApplyOnDeactivatedNodeAssertion.
 */
public final class ci7 {
    private ci7() {
    }

    public static void v(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }

    @SuppressWarnings("unchecked")
    public static void u(Composer composer) {
        Function1<Object, Unit> block = (Function1<Object, Unit>) (Function1<?, ?>) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
        composer.apply(Unit.INSTANCE, (node, unit) -> block.invoke(node));
    }

    /** core-viewtree's getParentOrViewTreeDisjointParent: the view's parent, or the disjoint parent set on it. */
    public static ViewParent l(View view) {
        return ViewTree.getParentOrViewTreeDisjointParent(view);
    }
}
