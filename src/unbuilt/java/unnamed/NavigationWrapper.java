/*
 * Subclass that only hands its ProtoMessage to GeneratedBuilder's constructor.
 */
package unnamed;

public final class NavigationWrapper extends GeneratedBuilder {
   public NavigationWrapper(ProtoMessage message) {
      super(message);
   }
}
