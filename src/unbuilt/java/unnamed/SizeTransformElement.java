package unnamed;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;

/**
 * create builds a new node from these three values. update writes the same three values into an
 * existing node, so a reused node ends up like a fresh one.
 */
final class SizeTransformElement<S> extends ModifierNodeElementBase {
   public final SizeAnimationSpec sizeAnimation;
   public final MutableState sizeTransform;
   public final TransformScope scope;

   public SizeTransformElement(SizeAnimationSpec sizeAnimation, MutableState sizeTransform, TransformScope scope) {
      this.sizeAnimation = sizeAnimation;
      this.sizeTransform = sizeTransform;
      this.scope = scope;
   }

   @Override
   public final LayoutChildNode create() {
      return new SizeTransformNode(this.sizeAnimation, this.sizeTransform, this.scope);
   }

   @Override
   public final boolean equals(Object var1) {
      if(var1 instanceof SizeTransformElement) {
         SizeTransformElement var2 = (SizeTransformElement)var1;
         if(Intrinsics.areEqual(var2.sizeAnimation, this.sizeAnimation) && var2.sizeTransform.equals(this.sizeTransform)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int var2 = this.scope.hashCode() * 31;
      SizeAnimationSpec var3 = this.sizeAnimation;
      int var1;
      if(var3 != null) {
         var1 = var3.hashCode();
      } else {
         var1 = 0;
      }

      return this.sizeTransform.hashCode() + (var2 + var1) * 31;
   }

   @Override
   public final void inspectableProperties(InspectorInfo var1) {
      // These names and entries are what the inspector shows for this modifier.
      var1.name = "sizeTransform";
      ByteSource2 var2 = var1.properties;
      var2.addEntry(this.sizeAnimation, "sizeAnimation");
      var2.addEntry(this.sizeTransform, "sizeTransform");
      var2.addEntry(this.scope, "scope");
   }

   @Override
   public final void update(LayoutChildNode var1) {
      SizeTransformNode var2 = (SizeTransformNode)var1;
      var2.animation = this.sizeAnimation;
      var2.transform = this.sizeTransform;
      var2.scope = this.scope;
   }
}
