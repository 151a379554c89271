/*
 * A Modifier node holding one mutable value; updateParentData ignores the incoming parent data and
 * returns the node itself.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ValueHolder9
   extends Modifier.Node
   implements ModifierNodeInterface {

   public Object value;

   @Override
   public final Object updateParentData(DensityConverter density, Object parentData) {
      return this;
   }
}
