/*
 * Placement step for a row of up to five optional items: a leading item at startPadding, a middle
 * column stacking top, center and bottom, and a trailing item flush against the end padding. With
 * useTopOffset every item's top edge sits at topOffset; otherwise each side item, and the middle
 * column as one block, is centered within totalHeight.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class ThreeSectionLayout implements ResultCallback3 {
   public final Placeable leadingVal;
   public final int startPadding;
   public final boolean useTopOffset;
   public final int topOffset;
   public final Placeable centerVal;
   public final Placeable topVal;
   public final Placeable bottomVal;
   public final int totalHeight;
   public final Placeable rightVal;
   public final int totalWidth;
   public final int endPadding;

   public ThreeSectionLayout(Placeable leadingVal, int startPadding, boolean useTopOffset, int topOffset, Placeable centerVal, Placeable topVal, Placeable bottomVal, int totalHeight, Placeable rightVal, int totalWidth, int endPadding) {
      this.leadingVal = leadingVal;
      this.startPadding = startPadding;
      this.useTopOffset = useTopOffset;
      this.topOffset = topOffset;
      this.centerVal = centerVal;
      this.topVal = topVal;
      this.bottomVal = bottomVal;
      this.totalHeight = totalHeight;
      this.rightVal = rightVal;
      this.totalWidth = totalWidth;
      this.endPadding = endPadding;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      Placer scope = (Placer) scopeArg;
      Placeable leading = this.leadingVal;
      int startPadding = this.startPadding;
      boolean useTopOffset = this.useTopOffset;
      int topOffset = this.topOffset;
      int totalHeight = this.totalHeight;
      if (leading != null) {
         // Centering rounds half the spare height: totalHeight 100 and height 45 give round(27.5)
         // = 28, and an item taller than totalHeight gets a negative y.
         Placer.placeAt(scope, leading, startPadding, useTopOffset ? topOffset : Math.round((totalHeight - leading.height) / 2.0F * 1.0F));
      }

      // The middle column (top, center, bottom) starts right after the leading item.
      int columnX = startPadding + (leading != null ? leading.width : 0);
      Placeable center = this.centerVal;
      Placeable top = this.topVal;
      Placeable bottom = this.bottomVal;
      int columnY;
      if (useTopOffset) {
         columnY = topOffset;
      } else {
         // The column is centered as one block: heights top 20, center 30, bottom 10 with
         // totalHeight 100 give columnY = round(40 / 2) = 20, and a missing item counts as height
         // 0.
         columnY = Math.round((totalHeight - ((center != null ? center.height : 0) + (top != null ? top.height : 0) + (bottom != null ? bottom.height : 0))) / 2.0F * 1.0F);
      }

      if (top != null) {
         Placer.placeAt(scope, top, columnX, columnY);
      }

      // Each part starts directly below the ones above it; continuing the example, center goes at
      // y 40 and bottom at y 70.
      int centerY = columnY + (top != null ? top.height : 0);
      if (center != null) {
         Placer.placeAt(scope, center, columnX, centerY);
      }

      int bottomY = centerY + (center != null ? center.height : 0);
      if (bottom != null) {
         Placer.placeAt(scope, bottom, columnX, bottomY);
      }

      Placeable trailing = this.rightVal;
      if (trailing != null) {
         // The trailing item is right aligned: totalWidth 300, endPadding 16 and width 24 give x =
         // 260.
         Placer.placeAt(scope, trailing, this.totalWidth - this.endPadding - trailing.width, !useTopOffset ? Math.round((totalHeight - trailing.height) / 2.0F * 1.0F) : topOffset);
      }

      return UnitHolder.INSTANCE;
   }
}
