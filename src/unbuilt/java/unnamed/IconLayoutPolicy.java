package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Placeable;

/**
 * Lays out an optional "leadingIcon", a required "label" and an optional "trailingIcon" side by
 * side, each picked out by its layout id.
 */
public final class IconLayoutPolicy implements ScrollState {
   @Override
   public final int intrinsicWidthSum(IntrinsicScope scope, List list, int dimension) {
      int size = list.size();
      int sum = 0;
      for(int index = 0; index < size; index++) {
         sum += ((LayoutMeasurable)list.get(index)).measureIntrinsicWidth(dimension);
      }

      return sum;
   }

   @Override
   public final ResizableItem measure(DrawScope scope, List list, long constraints) {
      int size = list.size();
      LayoutMeasurable leading = null;
      for(int index = 0; index < size; index++) {
         LayoutMeasurable candidate = (LayoutMeasurable)list.get(index);
         if(Intrinsics.areEqual(MaterialUiKt.getPrimitiveValue(candidate), "leadingIcon")) {
            leading = candidate;
            break;
         }
      }

      Placeable leadingPlaceable;
      if(leading != null) {
         // Both icons are measured before the label, so their widths can be taken out of the
         // label's room.
         leadingPlaceable = leading.measure(Constraints.create$default(constraints, 0, 0, 0, 0, 10));
      } else {
         leadingPlaceable = null;
      }

      int leadingWidth;
      if(leadingPlaceable != null) {
         leadingWidth = leadingPlaceable.width;
      } else {
         leadingWidth = 0;
      }

      int leadingHeight;
      if(leadingPlaceable != null) {
         leadingHeight = leadingPlaceable.height;
      } else {
         leadingHeight = 0;
      }

      int trailingCount = list.size();
      LayoutMeasurable trailing = null;
      for(int index = 0; index < trailingCount; index++) {
         LayoutMeasurable candidate = (LayoutMeasurable)list.get(index);
         if(Intrinsics.areEqual(MaterialUiKt.getPrimitiveValue(candidate), "trailingIcon")) {
            trailing = candidate;
            break;
         }
      }

      Placeable trailingPlaceable = trailing != null ? trailing.measure(Constraints.create$default(constraints, 0, 0, 0, 0, 10)) : null;
      int trailingWidth;
      if(trailingPlaceable != null) {
         trailingWidth = trailingPlaceable.width;
      } else {
         trailingWidth = 0;
      }

      int trailingHeight;
      if(trailingPlaceable != null) {
         trailingHeight = trailingPlaceable.height;
      } else {
         trailingHeight = 0;
      }

      int labelCount = list.size();
      for(int index = 0; index < labelCount; index++) {
         LayoutMeasurable measurable = (LayoutMeasurable)list.get(index);
         if(Intrinsics.areEqual(MaterialUiKt.getPrimitiveValue(measurable), "label")) {
            // The label's horizontal constraints shrink by the combined icon width. For example, a
            // maximum of 200 with two 24-wide icons leaves the label 152.
            Placeable label = measurable.measure(ConstraintOffsets.offsetConstraints$default(-(leadingWidth + trailingWidth), 0, 2, constraints));
            int width = label.width + leadingWidth + trailingWidth;
            // The width is the sum of all three widths. The height is the tallest of the three,
            // and a missing icon counts as 0.
            int height = Math.max(leadingHeight, Math.max(label.height, trailingHeight));
            IconPlacement placement = new IconPlacement(leadingPlaceable, leadingHeight, height, label, leadingWidth, trailingPlaceable, trailingHeight);
            return scope.layout(width, height, ComposerDefaults.EMPTY, placement);
         }
      }

      // Throws if no child has the "label" id.
      throw ExceptionsKt.fromName("Collection contains no element matching the predicate.");
   }

   @Override
   public final int intrinsicHeightSum(IntrinsicScope scope, List list, int dimension) {
      int size = list.size();
      int sum = 0;
      for(int index = 0; index < size; index++) {
         sum += ((LayoutMeasurable)list.get(index)).getIntrinsicHeight(dimension);
      }

      return sum;
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, List list, int dimension) {
      // The largest child value is returned, or 0 for an empty list.
      Integer max;
      if(list.isEmpty()) {
         max = null;
      } else {
         max = ((LayoutMeasurable)list.get(0)).getMaxIntrinsicWidth(dimension);
         int last = list.size() - 1;
         for(int index = 1; index <= last; index++) {
            Integer value = ((LayoutMeasurable)list.get(index)).getMaxIntrinsicWidth(dimension);
            if(value.compareTo(max) > 0) {
               max = value;
            }
         }
      }

      return max != null ? max : 0;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, List list, int dimension) {
      Integer max;
      if(list.isEmpty()) {
         max = null;
      } else {
         max = ((LayoutMeasurable)list.get(0)).getMaxIntrinsicHeight(dimension);
         int last = list.size() - 1;
         for(int index = 1; index <= last; index++) {
            Integer value = ((LayoutMeasurable)list.get(index)).getMaxIntrinsicHeight(dimension);
            if(value.compareTo(max) > 0) {
               max = value;
            }
         }
      }

      return max != null ? max : 0;
   }
}
