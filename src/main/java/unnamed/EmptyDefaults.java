/*
 * A shared, stateless NodeSource that has no root, returning null, and an empty key set.
 */
package unnamed;

import java.util.Set;

public final class EmptyDefaults implements NodeSource {
   public static final EmptyDefaults INSTANCE = new EmptyDefaults();

   @Override
   public SessionHandle getRoot() {
      return null;
   }

   @Override
   public Set getKeys() {
      return EmptySet.INSTANCE;
   }
}
