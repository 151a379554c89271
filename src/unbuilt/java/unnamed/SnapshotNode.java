/*
 * ChainNode holding one value. linkTo copies the value from another SnapshotNode, and createNode
 * makes a node with the same value and a new instance id.
 */
package unnamed;

import java.util.Objects;

public final class SnapshotNode extends ChainNode {

   public Object value;

   public SnapshotNode(Object value, long instanceId) {
      super(instanceId);
      this.value = value;
   }

   @Override
   public final void linkTo(ChainNode target) {
      Objects.requireNonNull(target);
      // target must be a SnapshotNode, or this throws ClassCastException.
      this.value = ((SnapshotNode)target).value;
   }

   @Override
   public final ChainNode createNode(long instanceId) {
      return new SnapshotNode(this.value, instanceId);
   }
}
