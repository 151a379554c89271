/*
 * Captures the arguments for one ConnectionScreenKt.moveGroupItem call so that the call can run
 * later through ValueProducer.invoke, which returns the unit instance. The kind byte chooses the
 * final boolean: 0 passes true, and every other value passes false. The other fields are passed
 * through unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ArrayList;

public final class DeferredSyncTask implements ValueProducer {
    public final byte kind;
    public final String key;
    public final SnapshotStateList items;
    public final MutableState state;
    public final ConnectionsViewModel viewModel;
    public final ArrayList entries;

    public DeferredSyncTask(String str, SnapshotStateList itemStateList, MutableState mutableState2, ConnectionsViewModel connectionsViewModel, ArrayList arrayList, byte b) {
        this.kind = b;
        this.key = str;
        this.items = itemStateList;
        this.state = mutableState2;
        this.viewModel = connectionsViewModel;
        this.entries = arrayList;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        // Only kind 0 reaches the true branch; any other byte, not just 1, takes the default
        // branch.
        switch (b) {
            case 0:
                ConnectionScreenKt.moveGroupItem(items, state, viewModel, entries, key, true);
                return unit;
            default:
                ConnectionScreenKt.moveGroupItem(items, state, viewModel, entries, key, false);
                return unit;
        }
    }
}
