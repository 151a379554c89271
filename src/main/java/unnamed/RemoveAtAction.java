/*
 * Removes the element at index $i from a Compose snapshot state list when produce is called, and
 * returns the unit value. Every class id takes the same path, so $$r8$classId does not change the
 * result.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RemoveAtAction implements ValueProducer {
    public final byte $$r8$classId;
    public final int $i;
    public final SnapshotStateList $this_with;

    public RemoveAtAction(SnapshotStateList list, int i, byte classId) {
        this.$$r8$classId = classId;
        this.$this_with = list;
        this.$i = i;
    }

    @Override // unnamed.ValueProducer
    public final Object produce() {
        UnitHolder unitRemoveAt = UnitHolder.INSTANCE;
        SnapshotStateList list = this.$this_with;
        int i = this.$i;
        switch (this.$$r8$classId) {
            case 0:
                // Because $i is an int, List.remove(int) removes by position. An index outside the
                // list throws IndexOutOfBoundsException.
                list.remove(i);
                break;
            case 1:
                list.remove(i);
                break;
            default:
                list.remove(i);
                break;
        }
        return unitRemoveAt;
    }
}
