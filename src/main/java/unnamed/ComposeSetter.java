package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Updater.set under the names the inlined layouts use: while inserting, or when value differs
 * from the one remembered, remembers it and applies setter to the current node.
 */
public final class ComposeSetter {
    private ComposeSetter() {
    }

    public static void emitValue(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }

    /** The reconcile step the inlined layouts run after the key hash: ComposeUiNode's ApplyOnDeactivatedNodeAssertion. */
    public static void applyKeyHash(Composer composer) {
        NodeReconciler.reconcile(composer);
    }

    /** The same reconcile step under the name the inlined Columns call it by. */
    public static void emitUnit(Composer composer) {
        applyKeyHash(composer);
    }

    /** Updater.newWorkerThread under the name the client threads are started with. */
    public static WorkerThread newWorkerThread(String name, ValueProducer block, int flags) {
        return Updater.newWorkerThread(name, block, flags);
    }

    /** The terminal selection toolbar's copy-all icon (Filled.SelectAll). */
    public static androidx.compose.ui.graphics.vector.ImageVector selectAllIcon() {
        return SelectionIcons.getSelectAll();
    }
}
