package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Updater.set under the names the inlined layouts use: while inserting, or when value differs
 * from the one remembered, remembers it and applies setter to the current node. Also the name
 * some inlined layouts give the node setters themselves (ComposeKey).
 */
public interface NodeUpdater extends Function2 {

    public static void set(Composer composer, Function2 setter, Object value) {
        AlignmentSpec.set(composer, setter, value);
    }

    /** The reconcile step the inlined layouts run after the key hash: ComposeUiNode's ApplyOnDeactivatedNodeAssertion. */
    /** applyKeyHash under the name the mail tab's title (ComposeBlockLambda2 kind 29) calls. */
    public static void commitKeyHash(Composer composer) {
        applyKeyHash(composer);
    }

    /** The same reconcile step under the name the Files tab's source chips run it by. */
    public static void syncKeyHash(Composer composer) {
        applyKeyHash(composer);
    }

    public static void applyKeyHash(Composer composer) {
        NodeReconciler.reconcile(composer);
    }

    /** The same reconcile step under the name the desktop screen's layouts run it by. */
    public static void updateKeyHash(Composer composer) {
        applyKeyHash(composer);
    }

    /** The same reconcile step under the name the session canvas's box runs it by. */
    public static void applyPending(Composer composer) {
        applyKeyHash(composer);
    }

    /** The key hash step of an inlined layout (a connection row's Row and status Box): Updater.set of the composite key hash. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        AlignmentSpec.set(composer, setter, hash);
    }

    /** The reconcile step the inlined layouts run after the key hash (ComposeSetter.applyKeyHash), as the connection form's button column calls it. */
    public static void update(Composer composer) {
        ComposeSetter.applyKeyHash(composer);
    }

    /** The same reconcile step under the name the editor screen's column (EditorScreenContent kind 0) runs it by. */
    public static void flush(Composer composer) {
        applyKeyHash(composer);
    }
}
