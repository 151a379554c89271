/*
 * Lookup table from MouseDragPhase ordinal to switch case numbers 1 to 3; ordinals not set here
 * stay 0.
 */
package unnamed;

import org.talrelix.terminal.MouseDragPhase;

public abstract class MouseDragPhaseMap {
   public static final int[] $SwitchMap$org$talrelix$terminal$MouseDragPhase;

   static {
      int[] indices = new int[MouseDragPhase.values().length];
      // Catching NoSuchFieldError lets the table still build if a constant is missing at runtime.
      try {
         indices[MouseDragPhase.Start.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         indices[MouseDragPhase.Move.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         indices[MouseDragPhase.End.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$org$talrelix$terminal$MouseDragPhase = indices;
   }
}
