/*
 * Immutable text-style value. equals compares all fourteen fields, and hashCode folds every one of
 * them in with multiplier 31. text must be non-null because both methods call methods on it, while
 * either brush may be null.
 */
package unnamed;

import java.util.List;

public final class TextStyleSpec extends TextBase {
   public final String text;
   public final List spans;
   public final int maxLines;
   public final BrushSpec startBrush;
   public final float startWidth;
   public final BrushSpec endBrush;
   public final float endWidth;
   public final float startPadding;
   public final int alignment;
   public final int overflow;
   public final float lineHeight;
   public final float letterSpacing;
   public final float topPadding;
   public final float bottomPadding;

   public TextStyleSpec(String text, List spans, int maxLines, BrushSpec startBrush, float startWidth, BrushSpec endBrush, float endWidth, float startPadding, int alignment, int overflow, float lineHeight, float letterSpacing, float topPadding, float bottomPadding) {
      super();
      this.text = text;
      this.spans = spans;
      this.maxLines = maxLines;
      this.startBrush = startBrush;
      this.startWidth = startWidth;
      this.endBrush = endBrush;
      this.endWidth = endWidth;
      this.startPadding = startPadding;
      this.alignment = alignment;
      this.overflow = overflow;
      this.lineHeight = lineHeight;
      this.letterSpacing = letterSpacing;
      this.topPadding = topPadding;
      this.bottomPadding = bottomPadding;
   }

   @Override
   public final boolean equals(Object _other) {
      if(this == _other) {
         return true;
      } else if(_other != null && TextStyleSpec.class == _other.getClass()) {
         TextStyleSpec other = (TextStyleSpec)_other;
         // Floats are compared with ==, so a spec holding NaN equals only itself, through the
         // identity check, and 0.0 matches -0.0.
         return this.text.equals(other.text) && Objects2.areEqual(this.startBrush, other.startBrush) && this.startWidth == other.startWidth && Objects2.areEqual(this.endBrush, other.endBrush) && this.endWidth == other.endWidth && this.startPadding == other.startPadding && this.alignment == other.alignment && this.overflow == other.overflow && this.lineHeight == other.lineHeight && this.letterSpacing == other.letterSpacing && this.topPadding == other.topPadding && this.bottomPadding == other.bottomPadding && this.maxLines == other.maxLines && Objects2.areEqual(this.spans, other.spans);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.text.hashCode();
      // The text hash is scaled by 31, then the spans are folded in through HashUtils.combineList.
      result = HashUtils.combineList(this.spans, result * 31, 31);
      BrushSpec brush = this.startBrush;
      int startBrushHash = 0;
      int endBrushHash;
      // A null brush contributes 0.
      if(brush != null) {
         endBrushHash = brush.hashCode();
      } else {
         endBrushHash = 0;
      }

      result = (result + endBrushHash) * 31;
      result = ColumnMapHelper.combineFloat(this.startWidth, result, 31);
      brush = this.endBrush;
      // Reset to 0 before the end brush, so a null end brush adds 0 instead of reusing the start
      // brush's hash.
      endBrushHash = startBrushHash;
      if(brush != null) {
         endBrushHash = brush.hashCode();
      }

      result = (result + endBrushHash) * 31;
      result = ColumnMapHelper.combineFloat(this.endWidth, result, 31);
      result = ColumnMapHelper.combineFloat(this.startPadding, result, 31);
      result = ColumnMapHelper.combineInt(this.alignment, result, 31);
      result = ColumnMapHelper.combineInt(this.overflow, result, 31);
      result = ColumnMapHelper.combineFloat(this.lineHeight, result, 31);
      result = ColumnMapHelper.combineFloat(this.letterSpacing, result, 31);
      result = ColumnMapHelper.combineFloat(this.topPadding, result, 31);
      result = ColumnMapHelper.combineFloat(this.bottomPadding, result, 31);
      // maxLines is added last, without a further multiply.
      return result + Integer.hashCode(this.maxLines);
   }
}
