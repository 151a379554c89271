package unnamed;

/**
 * Node behavior whose defaults intercept no child events, accept input and are not sticky;
 * implementers must supply attachListener.
 */
public interface GestureHandler2 extends NodeBehavior {
   default boolean interceptsChildEvents() {
      return false;
   }

   default boolean receivesInput() {
      return true;
   }

   default boolean isSticky() {
      return false;
   }

   void attachListener(EntityWriter listener);
}
