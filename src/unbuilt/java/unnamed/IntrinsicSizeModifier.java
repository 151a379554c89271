/*
 * All sizing consults sizeMode: spanOf builds constraints from the child's min or max intrinsic
 * width, and both intrinsic-width queries forward to that same child query, so they always return
 * the same number. isFixedSize simply reports enforceWidth.
 */
package unnamed;

/**
 * Sizes its content to the content's min or max intrinsic width, chosen by
 * {@code sizeMode}.
 */
public final class IntrinsicSizeModifier extends AbstractSizedNode {
   public IntrinsicSizeMode sizeMode;
   public boolean enforceWidth;

   @Override
   public final long spanOf(LayoutMeasurable measurable, long constraints) {
      int width;
      // The intrinsic width is measured at the maximum height of the incoming constraints.
      if (this.sizeMode == IntrinsicSizeMode.Min) {
         width = measurable.minIntrinsicWidth(ConstraintValues.maxHeight(constraints));
      } else {
         width = measurable.maxIntrinsicWidth(ConstraintValues.maxHeight(constraints));
      }
      // Negative widths clamp to 0, so an intrinsic width of -3 produces constraints built from
      // width 0.
      if (width < 0) {
         width = 0;
      }
      if (width < 0) {
         ArgumentCheck.require("width must be >= 0");
      }
      // The same width fills the first two arguments, with 0 and Integer.MAX_VALUE for the last
      // two.
      return ConstraintHelper.constraints(width, width, 0, Integer.MAX_VALUE);
   }

   @Override
   public final boolean isFixedSize() {
      return this.enforceWidth;
   }

   @Override
   public final int maxIntrinsicWidth(ComposeKeysMeasure scope, LayoutMeasurable measurable, int height) {
      if (this.sizeMode == IntrinsicSizeMode.Min) {
         return measurable.minIntrinsicWidth(height);
      }
      return measurable.maxIntrinsicWidth(height);
   }

   @Override
   public final int minIntrinsicWidth(ComposeKeysMeasure scope, LayoutMeasurable measurable, int height) {
      if (this.sizeMode == IntrinsicSizeMode.Min) {
         return measurable.minIntrinsicWidth(height);
      }
      return measurable.maxIntrinsicWidth(height);
   }

   /**
    * kind is passed straight to AbstractSizedNode.
    */
   public IntrinsicSizeModifier(byte kind) {
      super(kind);
   }
}
