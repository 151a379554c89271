package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The connections screen's keyboard-interactive sheet under the name it opens it by: the first
 * commit's challenge dialog ScaffoldBase (whose restart block, CompositionInvoker, takes the same
 * arguments: the challenge, the answer callback, the cancel action, the label, the two flags, the
 * submit block, the changed flags and the default mask).
 */
public final class IconState {
    private IconState() {
    }

    public static void sheet(KeyboardInteractiveChallenge challenge, Function1 onSelect, ValueProducer onDismiss, String label,
            boolean primaryEnabled, boolean secondaryEnabled, EffectBlock onConfirm, Composer composer, int changed, int defaults) {
        ResultCallback3 callback = onSelect instanceof ResultCallback3 ? (ResultCallback3) onSelect : onSelect::invoke;
        ScaffoldBaseKt.ScaffoldBase(challenge, callback, onDismiss, label, primaryEnabled, secondaryEnabled, (Function2) onConfirm, composer, changed, defaults);
    }

    /** The sheet's details dialog (ConnectionScreenDialogs.sheetDetailsDialog). */
    public static void sheetState(ConnectionsSheetState state, ValueProducer onDismiss, Composer composer, int changed) {
        ConnectionScreenDialogsKt.sheetDetailsDialog(state, onDismiss, composer, 0);
    }
}
