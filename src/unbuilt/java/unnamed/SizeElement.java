/*
 * Compose modifier element carrying a minimum and maximum width and height plus an enforceIncoming
 * flag. create copies them into a new SizeNode, and update copies them into an existing one.
 * Equality and hashing cover exactly those five values, which lets the framework decide when a
 * changed element needs its node updated.
 */
package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

final class SizeElement extends ModifierNodeElement {
   public final float minWidth;
   public final float minHeight;
   public final float maxWidth;
   public final float maxHeight;
   public final boolean enforceIncoming;
   public final Function1 inspectorInfo;

   public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming, int mask) {
      // Each set mask bit replaces the matching argument with NaN: bit 1 minWidth, bit 2
      // minHeight, bit 4 maxWidth and bit 8 maxHeight. Mask 5 therefore keeps only minHeight and
      // maxHeight.
      this((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight,
            (mask & 4) != 0 ? Float.NaN : maxWidth, (mask & 8) != 0 ? Float.NaN : maxHeight, enforceIncoming);
   }

   public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
      super();
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.enforceIncoming = enforceIncoming;
      // inspectorInfo is always InspectorDefaults.NO_INFO, whatever the arguments are.
      this.inspectorInfo = InspectorDefaults.NO_INFO;
   }

   @Override
   public final ModifierNode create() {
      SizeNode node = new SizeNode();
      node.minWidth = this.minWidth;
      node.minHeight = this.minHeight;
      node.maxWidth = this.maxWidth;
      node.maxHeight = this.maxHeight;
      // create and update copy the same five fields, so a node updated from an element matches one
      // freshly created from it.
      node.enforceIncoming = this.enforceIncoming;
      return node;
   }

   @Override
   public final void update(ModifierNode modifierNode) {
      SizeNode node = (SizeNode)modifierNode;
      node.minWidth = this.minWidth;
      node.minHeight = this.minHeight;
      node.maxWidth = this.maxWidth;
      node.maxHeight = this.maxHeight;
      node.enforceIncoming = this.enforceIncoming;
   }

   @Override
   public final void inspectableProperties(InspectorInfo info) {
      // no inspector properties are reported
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SizeElement)) {
         return false;
      } else {
         SizeElement element = (SizeElement)other;
         // The four dimensions are compared through DpMath.areEqual and not with ==, so their
         // comparison follows that helper's rules.
         return DpMath.areEqual(this.minWidth, element.minWidth)
               && DpMath.areEqual(this.minHeight, element.minHeight)
               && DpMath.areEqual(this.maxWidth, element.maxWidth)
               && DpMath.areEqual(this.maxHeight, element.maxHeight)
               && this.enforceIncoming == element.enforceIncoming;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the four floats and the flag with multiplier 31 through HashCodes.mix; any field
      // added to equals must be added here too.
      int hash = Float.hashCode(this.minWidth) * 31;
      hash = HashCodes.mix(this.minHeight, hash, 31);
      hash = HashCodes.mix(this.maxWidth, hash, 31);
      hash = HashCodes.mix(this.maxHeight, hash, 31);
      return Boolean.hashCode(this.enforceIncoming) + hash;
   }
}
