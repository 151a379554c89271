/*
 * Wraps one immutable long as a BaseTimedState subtype.
 */
package unnamed;

public final class LongValue extends BaseTimedState {
   public final long value;

   public LongValue(long value) {
      this.value = value;
   }
}
