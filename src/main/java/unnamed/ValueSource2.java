/*
 * Produces a value by running a block for a ViewHolder. The supported and enabled checks default
 * to true.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ValueSource2 {
   default boolean isSupported() {
      return true;
   }

   default boolean isEnabled() {
      return true;
   }

   boolean isReady();

   Object produce(ViewHolder holder, Function2 block, ContinuationImpl3 continuation);

   float scale(float duration);
}
