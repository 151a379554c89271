/*
 * Passes through a reply status whose code is 1, and for any other code throws
 * ReplyStatusException carrying the status's string form.
 */
package unnamed;

import java.util.function.UnaryOperator;

public final class ValidatingOperator implements UnaryOperator {
   @Override
   public final Object apply(Object value) {
      ReplyStatus status = (ReplyStatus)value;
      if (status.code != 1) {
         throw new ReplyStatusException(status.toString());
      } else {
         return status;
      }
   }
}
