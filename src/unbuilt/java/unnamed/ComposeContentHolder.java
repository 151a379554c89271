/*
 * Collects composable content slots in a snapshot list and renders them in order inside one
 * restart group. addContent$default wraps each slot in a tracked ComposableLambdaImpl.
 * renderContent calls every entry with the given scope.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeContentHolder {
    public final SnapshotStateList listeners = new SnapshotStateList();

    public static void addContent$default(ComposeContentHolder composeContentHolder, Function2 calls, ComposableLambda composableLambda, ValueProducer valueProducer, int i) {
        // Mask bit 8 turns the given lambda into null.
        ComposableLambda composableLambda2 = (i & 8) != 0 ? null : composableLambda;
        SnapshotStateList snapshotStateList = composeContentHolder.listeners;
        snapshotStateList.add(new ComposableLambdaImpl(-1789283891, true, new ComposeSlotHost(calls, composeContentHolder, composableLambda2, valueProducer)));
    }

    public final void renderContent(ContentScope contentScope, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-798501095);
        // The values 4 and 2 mark the scope as changed or unchanged, and 32 and 16 do the same for
        // this holder.
        int changed = composerImpl.changed(contentScope) ? 4 : 2;
        int changed2 = composerImpl.changed(this) ? 32 : 16;
        int i2 = changed2 | changed | i;
        // Skipping is allowed only when (i2 & 19) == 18, meaning both arguments are unchanged and
        // the low bit is clear; e.g. 2|16 = 18 may skip, while 4|16 = 20 runs.
        if (!composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            SnapshotStateList snapshotStateList = this.listeners;
            // The size is read once, and each entry receives only the scope's change bits (i2 &
            // 14).
            int size = snapshotStateList.size();
            for (int i3 = 0; i3 < size; i3++) {
                ((TriFunction) snapshotStateList.get(i3)).invokeContent(contentScope, composerImpl, i2 & 14);
            }
        }
        // A restart callback built from the original flags, this holder and the scope is
        // registered so the group can be recomposed on its own.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda15((byte) 16, i, this, contentScope));
        }
    }
}
