/*
 * Holds one panel entry, placed at the given index, that pairs the enter function with the panel
 * composable; getEntries returns that registry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class AnimatedDefaultsPanel extends AnimationDefaults {
   public final ComplexColor entries;

   public AnimatedDefaultsPanel(FourArgFunction panelComposable, Function1 enter, int index) {
      ComplexColor registry = new ComplexColor((byte)4);
      registry.put(index, new PanelEntry(enter, panelComposable));
      this.entries = registry;
   }

   @Override
   public final ComplexColor getEntries() {
      return this.entries;
   }
}
