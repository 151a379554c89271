/*
 * Supplies a default isEnabled that returns true for every Switchable that implements this
 * interface.
 */
package unnamed;

public interface AlwaysEnabled extends Switchable {
   @Override
   default boolean isEnabled() {
      return true;
   }
}
