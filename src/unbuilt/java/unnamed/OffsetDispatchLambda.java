/*
 * Computes, for one TransitionPhase, a target value of an enter/exit animation on an
 * EnterExitTransitionNode of the given packed size. Action 0 returns the target size wrapped in
 * ColorState, action 1 returns the slide offset, and any other action returns an alignment
 * correction offset. Ordinal 0 reads the enter spec and ordinal 2 reads the exit spec. Ordinal 1
 * keeps the full size or a zero offset, and any other ordinal goes to Unreachable.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OffsetDispatchLambda extends Lambda implements Function1 {
   public final byte action;
   public final EnterExitTransitionNode node;
   public final long size;

   public OffsetDispatchLambda(EnterExitTransitionNode node, long size, byte action) {
      super(1);
      this.action = action;
      this.node = node;
      this.size = size;
   }

   @Override
   public final Object invoke(Object arg) {
      byte action = this.action;
      long size = this.size;
      long offset = 0L;
      Object result = null;
      EnterExitTransitionNode node = this.node;
      switch(action) {
      case 0: {
         int ordinal = ((TransitionPhase)arg).ordinal();
         // Without a change spec or size function, the size passes through unchanged, so ordinal 1
         // always returns the full size.
         if (ordinal != 0) {
            if (ordinal != 1) {
               if (ordinal != 2) {
                  Unreachable.noWhenBranchMatched();
                  // Reached only if noWhenBranchMatched returns, in which case null is the result.
                  return result;
               }

               SizeChange change = node.exit.data.changeSize;
               if (change != null) {
                  Function1 sizeFunction = change.sizeFunction;
                  if (sizeFunction != null) {
                     size = ((ColorState)sizeFunction.invoke(new ColorState(size))).packedValue;
                  }
               }
            }
         } else {
            SizeChange change = node.enter.data.changeSize;
            if (change != null) {
               Function1 sizeFunction = change.sizeFunction;
               if (sizeFunction != null) {
                  size = ((ColorState)sizeFunction.invoke(new ColorState(size))).packedValue;
               }
            }
         }

         result = new ColorState(size);
         return result;
      }
      case 1: {
         TransitionPhase phase = (TransitionPhase)arg;
         // PostExit with no exit slide keeps the offset the node was last placed at, instead of
         // returning zero.
         if (phase == TransitionPhase.PostExit && node.exit.data.slide == null) {
            offset = node.lastPlacement.offset;
         } else {
            SlideSpec enterSlide = node.enter.data.slide;
            Function1 enterOffset;
            long preEnter;
            // Both slide offsets are computed from the full size before the phase is checked, and
            // a missing slide or offset function gives 0.
            if (enterSlide != null && (enterOffset = enterSlide.slideOffset) != null) {
               preEnter = ((PackedOffset)enterOffset.invoke(new ColorState(size))).packedValue;
            } else {
               preEnter = 0L;
            }

            SlideSpec exitSlide = node.exit.data.slide;
            Function1 exitOffset;
            long postExit;
            if (exitSlide != null && (exitOffset = exitSlide.slideOffset) != null) {
               postExit = ((PackedOffset)exitOffset.invoke(new ColorState(size))).packedValue;
            } else {
               postExit = 0L;
            }

            // Ordinal 0 takes preEnter, ordinal 2 takes postExit, and ordinal 1 leaves the offset
            // at 0.
            int ordinal = phase.ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     Unreachable.noWhenBranchMatched();
                     return result;
                  }

                  offset = postExit;
               }
            } else {
               offset = preEnter;
            }
         }

         result = new PackedOffset(offset);
         return result;
      }
      default: {
         TransitionPhase phase = (TransitionPhase)arg;
         // A correction applies only when both alignments are set and differ. Otherwise, or before
         // the exit phase, the offset stays 0.
         if (node.currentAlignment != null && node.getAlignment() != null && !Objects2.areEqual(node.currentAlignment, node.getAlignment())) {
            int ordinal = phase.ordinal();
            if (ordinal != 0 && ordinal != 1) {
               if (ordinal != 2) {
                  Unreachable.noWhenBranchMatched();
                  return result;
               }

               SizeChange change = node.exit.data.changeSize;
               if (change != null) {
                  long fullSize;
                  // The exit spec's size function is called without a null check, so a shrinking
                  // exit must supply one. Its output is the size the content ends at.
                  long endSize = ((ColorState)change.sizeFunction.invoke(new ColorState(fullSize = this.size))).packedValue;
                  LongTriFunction alignment = node.getAlignment();
                  alignment.getClass();
                  LayoutDirection direction = LayoutDirection.Ltr;
                  long targetOffset = alignment.apply(fullSize, endSize, direction);
                  LongTriFunction currentAlignment = node.currentAlignment;
                  currentAlignment.getClass();
                  // The offset is where the target alignment places the end size inside the full
                  // size, minus where the current alignment places it, both left-to-right. For
                  // example, 40 minus 0 gives 40.
                  offset = PackedOffset.subtract(targetOffset, currentAlignment.apply(fullSize, endSize, direction));
               }
            }
         }

         result = new PackedOffset(offset);
         return result;
      }
      }
   }
}
