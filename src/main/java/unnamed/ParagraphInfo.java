/*
 * Places one TextParagraph inside a larger text by its character range, line range and vertical
 * span from top to bottom. shiftRange adds startIndex to a packed pair of offsets, and
 * toLocalIndex subtracts it from a clamped index. The two rect methods move a FocusRect vertically
 * by top. equals and hashCode cover all seven fields.
 */
package unnamed;

public final class ParagraphInfo {
   public final TextParagraph paragraph;
   public final int startIndex;
   public final int endIndex;
   public final int startLineIndex;
   public final int endLineIndex;
   public final float top;
   public final float bottom;

   public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
      this.paragraph = paragraph;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.startLineIndex = startLineIndex;
      this.endLineIndex = endLineIndex;
      this.top = top;
      this.bottom = bottom;
   }

   // Moves the rect down by top; the offset is packed as (x = 0, y = top).
   public final FocusRect shiftDownByTop(FocusRect rect) {
      return rect.translate((long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L);
   }

   /**
    * range holds two ints in its high and low 32 bits, and each gets startIndex added before both
    * are passed to FilledIconCache.pack. With startIndex 10, halves 2 and 5 become 12 and 15. With
    * keepEmpty, a range equal to SelectionEquality.EMPTY comes back unshifted.
    */
   public final long shiftRange(long range, boolean keepEmpty) {
      if (keepEmpty) {
         long empty = SelectionEquality.EMPTY;
         if (SelectionEquality.isEqual(range, empty)) {
            return empty;
         }
      }

      int value = SelectionEquality.VALUE;
      int start = this.startIndex;
      return FilledIconCache.pack((int)(range >> 32) + start, (int)(range & 4294967295L) + start);
   }

   // Moves the rect up by top; the offset is packed as (x = 0, y = -top).
   public final FocusRect shiftUpByTop(FocusRect rect) {
      float offset = -this.top;
      // The float's bits are masked to the low 32 bits. Without the mask, a negative offset's
      // sign-extended int would set every bit of the high half, where x lives.
      return rect.translate((long)Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(offset) & 4294967295L);
   }

   /**
    * The clamp call bounds index by startIndex and endIndex before startIndex is subtracted, so
    * the result is counted from the paragraph's first character.
    */
   public final int toLocalIndex(int index) {
      int end = this.endIndex;
      int start = this.startIndex;
      return MathUtils.clamp(index, start, end) - start;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParagraphInfo)) {
         return false;
      } else {
         ParagraphInfo info = (ParagraphInfo)other;
         // paragraph is compared by reference and the floats with Float.compare, so NaN equals NaN
         // while 0.0 and -0.0 differ.
         if (this.paragraph != info.paragraph) {
            return false;
         } else if (this.startIndex != info.startIndex) {
            return false;
         } else if (this.endIndex != info.endIndex) {
            return false;
         } else if (this.startLineIndex != info.startLineIndex) {
            return false;
         } else if (this.endLineIndex != info.endLineIndex) {
            return false;
         } else if (Float.compare(this.top, info.top) != 0) {
            return false;
         } else {
            return Float.compare(this.bottom, info.bottom) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The running value is passed with 31 to the StringFormatter helpers field by field in
      // declaration order, and bottom's Float.hashCode is added last.
      int var1 = this.paragraph.hashCode();
      int var2 = StringFormatter.combineInt(this.startIndex, var1 * 31, 31);
      int var3 = StringFormatter.combineInt(this.endIndex, var2, 31);
      int var4 = StringFormatter.combineInt(this.startLineIndex, var3, 31);
      var3 = StringFormatter.combineInt(this.endLineIndex, var4, 31);
      var4 = StringFormatter.combineFloat(this.top, var3, 31);
      var1 = Float.hashCode(this.bottom);
      return var4 + var1;
   }

   @Override
   public final String toString() {
      StringBuilder var1 = new StringBuilder("ParagraphInfo(paragraph=");
      var1.append(this.paragraph);
      var1.append(", startIndex=");
      var1.append(this.startIndex);
      var1.append(", endIndex=");
      HashCombiner.appendPair(this.endIndex, this.startLineIndex, ", startLineIndex=", ", endLineIndex=", var1);
      var1.append(this.endLineIndex);
      var1.append(", top=");
      var1.append(this.top);
      var1.append(", bottom=");
      var1.append(this.bottom);
      var1.append(")");
      return var1.toString();
   }
}
