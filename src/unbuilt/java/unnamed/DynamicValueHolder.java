/*
 * ValueHolder backed by an ObservedState: readValue ignores the map and reads the state on every
 * call, so later changes to the state show up in later reads.
 */
package unnamed;

public final class DynamicValueHolder implements ValueHolder {
   public final ObservedState state;

   public DynamicValueHolder(ObservedState state) {
      this.state = state;
   }

   @Override
   public final Object readValue(LocalValueMap map) {
      return this.state.getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two holders are equal only when they wrap the very same state object.
         return !(other instanceof DynamicValueHolder) ? false : this.state == ((DynamicValueHolder) other).state;
      }
   }

   @Override
   public final int hashCode() {
      return this.state.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DynamicValueHolder(state=");
      builder.append(this.state);
      builder.append(')');
      return builder.toString();
   }
}
