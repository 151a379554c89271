package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Updater.set under the names the inlined layouts use: while inserting, or when value differs
 * from the one remembered, remembers it and applies setter to the current node.
 */
public final class Updater {
    private Updater() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }

    /** The reconcile step the inlined layouts run after the key hash: ComposeUiNode's ApplyOnDeactivatedNodeAssertion. */
    public static void applyKeyHash(Composer composer) {
        NodeReconciler.reconcile(composer);
    }

    /** The same reconcile step under the name the toolbar's grid cells call it by. */
    public static void markUpdated(Composer composer) {
        applyKeyHash(composer);
    }

    /**
     * kotlin's thread(start, isDaemon, contextClassLoader, name, priority, block) with its default mask:
     * bit 0 unset keeps the thread unstarted, bit 1 set makes it a user (non-daemon) thread, bit 3 set
     * drops the name.
     */
    public static WorkerThread newWorkerThread(String name, ValueProducer block, int flags) {
        WorkerThread thread = new WorkerThread(block);
        thread.setDaemon((flags & 2) == 0);
        if ((flags & 8) == 0 && name != null) {
            thread.setName(name);
        }
        if ((flags & 1) != 0) {
            thread.start();
        }
        return thread;
    }
}
