/*
 * Tracks the measure and layout state of one layout node and tells its ancestors about busy
 * descendants. The setters for the four flags layingOut, lookaheadLayingOut, measuring and
 * lookaheadMeasuring adjust lookaheadCount or measureCount, and the update methods carry changes
 * up through the parents. lookaheadRemeasure runs the lookahead measure block under snapshot
 * observation. processPendingRemeasure turns changed coordinator targets into remeasure or
 * relayout requests on the parent.
 */
package unnamed;

import androidx.compose.ui.node.MeasurePassDelegate;
import androidx.compose.ui.node.NodeCoordinator;

public final class NodeLayoutDelegate {
   public boolean measurePending;
   public boolean layoutPending;
   public boolean lookaheadMeasurePending;
   public boolean lookaheadLayoutPending;
   public boolean lookaheadLayoutPendingForAlignment;
   public int childPlaceOrder;
   public int childLookaheadPlaceOrder;
   public boolean lookaheadLayingOut;
   public boolean layingOut;
   public int lookaheadCount;
   public boolean lookaheadMeasuring;
   public boolean measuring;
   public int measureCount;
   public LookaheadDelegate lookaheadDelegate;
   public final AlignmentSpec layoutNode;
   /**
    * Starts as Idle; lookaheadRemeasure switches it to LookaheadMeasuring while the measure block
    * runs and then back to Idle.
    */
   public TreeState layoutState;
   public final MeasurePassDelegate measurePassDelegate;

   public NodeLayoutDelegate(AlignmentSpec layoutNode) {
      this.layoutNode = layoutNode;
      layoutState = TreeState.Idle;
      measurePassDelegate = new MeasurePassDelegate(this);
   }

   public final NodeCoordinator getOuterCoordinator() {
      return layoutNode.nodes.outerCoordinator;
   }

   public final void alignDependencies() {
      // Reads the state stored on layoutNode's delegate. In either laying-out state the node is
      // marked as laying out, using the lookahead flag when the pass delegate has a lookahead.
      TreeState state = layoutNode.layoutDelegate.layoutState;
      TreeState layingOutState = TreeState.LayingOut;
      TreeState lookaheadLayingOutState = TreeState.LookaheadLayingOut;
      if (state == layingOutState || state == lookaheadLayingOutState) {
         if (measurePassDelegate.hasLookahead) {
            setLookaheadLayingOut(true);
         } else {
            setLayingOut(true);
         }
      }
      // Only in the lookahead laying-out state is a measure flag set as well: lookahead measuring
      // when the lookahead delegate still has a remeasure pending, plain measuring otherwise.
      if (state == lookaheadLayingOutState) {
         LookaheadDelegate lookahead = this.lookaheadDelegate;
         if (lookahead != null && lookahead.pendingRemeasure) {
            setLookaheadMeasuring(true);
            return;
         }
         setMeasuring(true);
      }
   }

   /**
    * Does nothing when there is no lookahead delegate. The measure block runs under the owner's
    * snapshot observer so that the state it reads is tracked for this node; afterwards both
    * lookahead layout flags are raised.
    */
   public final void lookaheadRemeasure(long constraints) {
      LookaheadDelegate lookahead = this.lookaheadDelegate;
      if (lookahead != null) {
         NodeLayoutDelegate delegate = lookahead.layoutDelegate;
         delegate.layoutState = TreeState.LookaheadMeasuring;
         AlignmentSpec node = delegate.layoutNode;
         delegate.lookaheadMeasurePending = false;
         lookahead.lookaheadTime = constraints;
         SnapshotObserver snapshotObserver = LayoutNodeOwners.ownerOf(node).getSnapshotObserver();
         MeasureBlock measureBlock = lookahead.measureBlock;
         ObserverScope scope = snapshotObserver.scope;
         snapshotObserver.observerRunner.observe(node, scope, measureBlock);
         delegate.lookaheadLayoutPending = true;
         delegate.lookaheadLayoutPendingForAlignment = true;
         // shouldRemeasure decides which pass delegate flags are raised: lookaheadMeasured and
         // layingOutChildren, or otherwise remeasureNeeded.
         boolean remeasure = TerminalUtils.shouldRemeasure(node);
         MeasurePassDelegate passDelegate = delegate.measurePassDelegate;
         if (remeasure) {
            passDelegate.lookaheadMeasured = true;
            passDelegate.layingOutChildren = true;
         } else {
            passDelegate.remeasureNeeded = true;
         }
         delegate.layoutState = TreeState.Idle;
      }
   }

   public final void updateLookaheadCount(int count) {
      int previous = this.lookaheadCount;
      this.lookaheadCount = count;
      // Propagate to the parent only when the count switches between zero and non-zero.
      if ((previous == 0 ? 1 : 0) != (count == 0 ? 1 : 0)) {
         AlignmentSpec parent = layoutNode.getParent();
         NodeLayoutDelegate parentDelegate;
         if (parent != null) {
            parentDelegate = parent.layoutDelegate;
         } else {
            parentDelegate = null;
         }
         if (parentDelegate != null) {
            int parentCount = parentDelegate.lookaheadCount;
            if (count == 0) {
               parentCount--;
               parentDelegate.updateLookaheadCount(parentCount);
               return;
            }
            parentDelegate.updateLookaheadCount(parentCount + 1);
         }
      }
   }

   public final void updateMeasureCount(int count) {
      int previous = this.measureCount;
      this.measureCount = count;
      // Uses the same propagation as updateLookaheadCount, applied to measureCount.
      if ((previous == 0 ? 1 : 0) != (count == 0 ? 1 : 0)) {
         AlignmentSpec parent = layoutNode.getParent();
         NodeLayoutDelegate parentDelegate;
         if (parent != null) {
            parentDelegate = parent.layoutDelegate;
         } else {
            parentDelegate = null;
         }
         if (parentDelegate != null) {
            int parentCount = parentDelegate.measureCount;
            if (count == 0) {
               parentCount--;
               parentDelegate.updateMeasureCount(parentCount);
               return;
            }
            parentDelegate.updateMeasureCount(parentCount + 1);
         }
      }
   }

   public final void setLayingOut(boolean layingOut) {
      if (this.layingOut != layingOut) {
         this.layingOut = layingOut;
         // layingOut and lookaheadLayingOut together add at most one to lookaheadCount: the count
         // rises when the first of the two turns on and falls when the last one turns off.
         if (layingOut && !lookaheadLayingOut) {
            updateLookaheadCount(lookaheadCount + 1);
            return;
         }
         if (!layingOut && !lookaheadLayingOut) {
            updateLookaheadCount(lookaheadCount - 1);
         }
      }
   }

   public final void setLookaheadLayingOut(boolean lookaheadLayingOut) {
      if (this.lookaheadLayingOut != lookaheadLayingOut) {
         this.lookaheadLayingOut = lookaheadLayingOut;
         if (lookaheadLayingOut && !layingOut) {
            updateLookaheadCount(lookaheadCount + 1);
            return;
         }
         if (!lookaheadLayingOut && !layingOut) {
            updateLookaheadCount(lookaheadCount - 1);
         }
      }
   }

   public final void setMeasuring(boolean measuring) {
      if (this.measuring != measuring) {
         this.measuring = measuring;
         // The same rule holds for the two measuring flags and measureCount; for example, setting
         // measuring while lookaheadMeasuring is already on leaves the count unchanged.
         if (measuring && !lookaheadMeasuring) {
            updateMeasureCount(measureCount + 1);
            return;
         }
         if (!measuring && !lookaheadMeasuring) {
            updateMeasureCount(measureCount - 1);
         }
      }
   }

   public final void setLookaheadMeasuring(boolean lookaheadMeasuring) {
      if (this.lookaheadMeasuring != lookaheadMeasuring) {
         this.lookaheadMeasuring = lookaheadMeasuring;
         if (lookaheadMeasuring && !measuring) {
            updateMeasureCount(measureCount + 1);
            return;
         }
         if (!lookaheadMeasuring && !measuring) {
            updateMeasureCount(measureCount - 1);
         }
      }
   }

   /**
    * Makes two separate checks. For the main pass, when an update is pending and there is either a
    * cached value or an outer coordinator target, the current target is stored and the parent is
    * asked to remeasure.
    */
   public final void processPendingRemeasure() {
      MeasurePassDelegate passDelegate = this.measurePassDelegate;
      NodeLayoutDelegate delegate = passDelegate.layoutDelegate;
      Object cached = passDelegate.cachedValue;
      AlignmentSpec node = this.layoutNode;
      if ((cached != null || delegate.getOuterCoordinator().getTarget() != null) && passDelegate.needsUpdate) {
         passDelegate.needsUpdate = false;
         passDelegate.cachedValue = delegate.getOuterCoordinator().getTarget();
         AlignmentSpec parent = node.getParent();
         if (parent != null) {
            AlignmentSpec.requestRemeasure$default(parent, false, 7);
         }
      }
      LookaheadDelegate lookahead = this.lookaheadDelegate;
      if (lookahead != null) {
         NodeLayoutDelegate lookaheadLayoutDelegate = lookahead.layoutDelegate;
         // When there is neither a cached lookahead result nor a lookahead target, the lookahead
         // check is skipped.
         if (lookahead.cachedMeasure == null) {
            LookaheadCoordinator coordinator = lookaheadLayoutDelegate.getOuterCoordinator().getLookaheadCoordinator();
            if (coordinator.coordinator.getTarget() == null) {
               return;
            }
         }
         if (lookahead.needsRelayout) {
            lookahead.needsRelayout = false;
            LookaheadCoordinator coordinator = lookaheadLayoutDelegate.getOuterCoordinator().getLookaheadCoordinator();
            lookahead.cachedMeasure = coordinator.coordinator.getTarget();
            // A node for which shouldRemeasure holds asks its parent to remeasure; otherwise the
            // parent is asked to relayout.
            if (TerminalUtils.shouldRemeasure(node)) {
               AlignmentSpec parent = node.getParent();
               if (parent != null) {
                  AlignmentSpec.requestRemeasure$default(parent, false, 7);
                  return;
               }
            } else {
               AlignmentSpec parent = node.getParent();
               if (parent != null) {
                  AlignmentSpec.requestRelayout$default(parent, false, 7);
               }
            }
         }
      }
   }
}
