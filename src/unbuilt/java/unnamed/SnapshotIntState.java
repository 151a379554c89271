/*
 * Chain node that carries a single int. linkTo copies value3 from another node of this type, and
 * createNode clones the current value under a new id.
 */
package unnamed;

public final class SnapshotIntState extends ChainNode {
   public int value3;
   public SnapshotIntState(long snapshotId, int value) {
      super(snapshotId);
      this.value3 = value;
   }

   @Override
   public final void linkTo(ChainNode other) {
      // The cast throws ClassCastException if other is a different ChainNode type.
      this.value3 = ((SnapshotIntState) other).value3;
   }

   @Override
   public final ChainNode createNode(long other) {
      return (ChainNode)(new SnapshotIntState(other, this.value3));
   }
}
