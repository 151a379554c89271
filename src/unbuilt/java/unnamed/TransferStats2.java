/*
 * Pairs two TransferNode objects named from the label, for example "sync" gives "sync source" and
 * "sync target", with two boolean states, two fractions, a long offset and four timestamps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

public final class TransferStats2 {
   public final TransferNode sourceNode;
   public final TransferNode targetNode;
   public final MutableState enabledState;
   public final MutableState disabledState;
   public final ConnectionInfo startFraction;
   public final MutableLongState startOffset;
   public final ConnectionInfo endFraction;
   public long sourceStartTime;
   public long sourceEndTime;
   public long targetStartTime;
   public long targetEndTime;

   public TransferStats2(String label) {
      this.enabledState = MutableStates.mutableStateOf(Boolean.TRUE);
      this.disabledState = MutableStates.mutableStateOf(Boolean.FALSE);
      // The start and end fractions begin at 0 and 1 and the offset at 0. All four timestamps
      // begin at -1, so a real value of 0 differs from the starting one.
      this.startFraction = new ConnectionInfo(0.0F);
      this.startOffset = SnapshotLongStateKt.mutableLongStateOf(0L);
      this.endFraction = new ConnectionInfo(1.0F);
      String sourceLabel = label.concat(" source");
      this.sourceNode = new TransferNode(sourceLabel);
      String targetLabel = label.concat(" target");
      this.targetNode = new TransferNode(targetLabel);
      this.sourceStartTime = -1L;
      this.sourceEndTime = -1L;
      this.targetStartTime = -1L;
      this.targetEndTime = -1L;
   }
}
