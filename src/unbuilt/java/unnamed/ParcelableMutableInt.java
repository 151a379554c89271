/*
 * Observable int held as a chain of snapshot records. Reads pick the record valid for the current
 * snapshot, writes go through a writable record under the snapshot lock and are then applied, and
 * conflicting writes merge only when they agree. Parcelling writes just the current int, and
 * CREATOR is the Parcelable entry point for reading it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.GlobalSnapshot;

// Snapshot-backed mutable int state that can be written to a Parcel.
public final class ParcelableMutableInt extends SnapshotStateBase implements Parcelable, IntProperty, StateRecordOwner {

    public static final Parcelable.Creator<ParcelableMutableInt> CREATOR = new MutableIntCreator((byte) 13);

    public SnapshotIntState state;

    public ParcelableMutableInt(int initialValue) {
        Snapshot current = SnapshotManager.currentSnapshot();
        SnapshotIntState record = new SnapshotIntState(current.getId(), initialValue);
        // Inside a non-global snapshot, a second record with id 1 holding the same initial value
        // is chained behind the record stamped with the current snapshot's id.
        if (!(current instanceof GlobalSnapshot)) {
            record.next = new SnapshotIntState(1L, initialValue);
        }
        this.state = record;
    }

    @Override
    public final ChainNode getFirstStateRecord() {
        return this.state;
    }

    @Override
    public final ChainNode mergeRecords(ChainNode previous, ChainNode current, ChainNode applied) {
        SnapshotIntState currentRecord = (SnapshotIntState) current;
        SnapshotIntState appliedRecord = (SnapshotIntState) applied;
        // Two competing writes merge only when they stored the same value: both 5 gives back
        // current, while 5 against 6 returns null, so no merge happens.
        if (currentRecord.value3 == appliedRecord.value3) {
            return current;
        }
        return null;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return HavenUtils.DEFAULT_POLICY;
    }

    @Override
    public final void prependStateRecord(ChainNode value) {
        this.state = (SnapshotIntState) value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final int getIntValue() {
        ChainNode s = SnapshotManager.readable(this.state, this);
        return ((SnapshotIntState) s).value3;
    }

    public final void setIntValue(int value) {
        SnapshotIntState firstState = (SnapshotIntState) SnapshotManager.current(this.state);
        // An equal value returns early, so setting the current value neither takes the lock nor
        // applies a change.
        if (firstState.value3 != value) {
            SnapshotIntState r = this.state;
            Snapshot snapshot;
            synchronized (SnapshotManager.lock) {
                snapshot = SnapshotManager.currentSnapshot();
                firstState = (SnapshotIntState) SnapshotManager.writableRecord(r, this, snapshot, firstState);
                firstState.value3 = value;
            }
            // Changes are applied only after the lock is released.
            SnapshotManager.applyChanges(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return Strings.concat(
                "MutableIntState(value=",
                ((SnapshotIntState) SnapshotManager.current(this.state)).value3,
                ")@",
                this.hashCode()
        );
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the value read for the current snapshot is written; the record chain is not.
        dest.writeInt(this.getIntValue());
    }
}
