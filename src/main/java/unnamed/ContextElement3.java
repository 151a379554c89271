/*
 * A modifier element that is its own single-element chain: all tests only itself, and foldIn
 * applies the operation once.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextElement3 extends Modifier.Element {
   @Override
   default boolean all(Function1 predicate) {
      return (Boolean)predicate.invoke(this);
   }

   @Override
   default Object foldIn(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }
}
