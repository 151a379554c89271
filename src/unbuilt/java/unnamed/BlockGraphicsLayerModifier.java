/*
 * A layout modifier node that runs a Function1 block against a graphics-layer scope and writes the
 * resulting layer through PropertyWriter when the shared scope's flag is set. measure passes the
 * child's two dimensions and an EntityWriterContent bound to this node to the measure scope.
 * attachListener either reruns block on one static ReusableGraphicsLayerScope or, when a
 * coordinator flag is set, reuses values already stored on the coordinator. The block runs inside
 * a writable snapshot, and the previous snapshot is restored afterwards.
 */
package unnamed;

import androidx.compose.ui.graphics.ReusableGraphicsLayerScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.NodeCoordinator;

public final class BlockGraphicsLayerModifier extends ModifierNode implements IntrinsicMeasurer, GestureHandler2 {
   public Function1 block;

   public BlockGraphicsLayerModifier(Function1 block) {
      this.block = block;
   }

   @Override
   public final ResizableItem measure(Measure scope, LayoutMeasurable measurable, long constraints) {
      MeasureSpec dimensions = measurable.u(constraints);
      int width = dimensions.a;
      int height = dimensions.b;
      EntityWriterContent content = new EntityWriterContent(dimensions, this, (byte)13);
      return scope.w0(width, height, EmptyQuery.a, content);
   }

   @Override
   public final boolean isSwipeable() {
      return false;
   }

   @Override
   public final boolean getShouldAutoInvalidate() {
      return false;
   }

   public final String toString() {
      return "BlockGraphicsLayerModifier(block=" + this.block + ')';
   }

   @Override
   public final void attachListener(EntityWriter writer) {
      NodeCoordinator info = Boxing.createParams(this, 2);
      ScrollState3 layer;
      boolean recorder;
      // With the coordinator flag clear the block is rerun; with it set, the coordinator's stored
      // layer and flag are used and block is not called.
      if (!info.S) {
         ReusableGraphicsLayerScope scope = DispatcherKey.sharedMeasure;
         // The scope lives in a static field, created on first use and reused by every later call,
         // so its state from the previous call is cleared by a() before each reuse.
         if (scope == null) {
            DispatcherKey.sharedMeasure = new ReusableGraphicsLayerScope();
         } else {
            scope.a();
         }

         ReusableGraphicsLayerScope layerScope = DispatcherKey.sharedMeasure;
         layerScope.getClass();
         // The scope gets two values copied from the coordinator before the block runs, so the
         // block sees this coordinator's values rather than those of the previous user of the
         // shared scope.
         layerScope.v = info.w.A;
         layerScope.s = FloatBits.flipFloatBits(info.c);
         // The current snapshot and its observer are captured first so they can be put back after
         // the block.
         Snapshot prev = SharedHelpers.currentSnapshot();
         ResultCallback3 observer;
         if (prev != null) {
            observer = prev.e();
         } else {
            observer = null;
         }

         Snapshot mutable = SharedHelpers.asWritableSnapshot(prev);

         // The finally restores the previous snapshot and observer even if block throws, so a
         // failing block never leaves the thread in the writable snapshot.
         try {
            this.block.invoke(layerScope);
         } finally {
            SharedHelpers.restoreSnapshotWrite(prev, mutable, observer);
         }

         // Results are read from the scope only after the snapshot has been restored.
         layer = layerScope.p;
         recorder = layerScope.q;
      } else {
         layer = info.M;
         recorder = info.P;
      }

      // Nothing is written unless the flag is true.
      if (recorder) {
         PropertyWriter.writeProperty(writer, layer);
      }
   }
}
