/*
 * Holds one FlowSource, created once during class initialisation and shared through a static
 * field.
 */
package unnamed;

public abstract class DefaultHolder2 {
   public static final FlowSource defaultValue;

   static {
      defaultValue = new FlowSource();
   }
}
