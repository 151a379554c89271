/*
 * Element carrying a zIndex and a stateForContent value: create builds a SizedLayoutModifier from
 * them and update copies both onto an existing one, so the two methods must set the same fields.
 * Equality and hashing use exactly those two values, and inspectableProperties reports them under
 * the name targetContentZIndex.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class TargetZIndexElement extends ModifierNodeElement {
   public final float zIndex;
   public final Object stateForContent;

   public TargetZIndexElement(Object stateForContent, float zIndex) {
      super();
      this.zIndex = zIndex;
      this.stateForContent = stateForContent;
   }

   public ModifierNode create() {
      SizedLayoutModifier modifier = new SizedLayoutModifier();
      modifier.zIndex = this.zIndex;
      modifier.stateForContent = this.stateForContent;
      return modifier;
   }

   public boolean equals(Object other) {
      boolean result;
      label36: {
         if (other instanceof TargetZIndexElement) {
            TargetZIndexElement element = (TargetZIndexElement)other;
            if (element.zIndex == this.zIndex && Intrinsics.areEqual(element.stateForContent, this.stateForContent)) {
               result = true;
               break label36;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      float zIndex = this.zIndex;
      Object state = this.stateForContent;
      // Uses the usual 31-multiplier combination; a null stateForContent adds 0.
      return Float.hashCode(zIndex) * 31 + (state != null ? state.hashCode() : 0);
   }

   public void inspectableProperties(InspectorInfo info) {
      info.name = "targetContentZIndex";
      MultiSourceIterable2 properties = info.properties;
      properties.put(this.zIndex, "zIndex");
      properties.put(this.stateForContent, "stateForContent");
   }

   public void update(ModifierNode node) {
      // The cast assumes the node came from create, so it must be a SizedLayoutModifier.
      SizedLayoutModifier modifier = (SizedLayoutModifier)node;
      modifier.zIndex = this.zIndex;
      modifier.stateForContent = this.stateForContent;
   }
}
