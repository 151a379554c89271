/*
 * Captures the arguments of one StateMachineStub.render call and replays them when invoked with a
 * composer, returning the unit instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
   public final boolean enabled;
   public final ValueProducer content;
   public final Modifier colors;
   public final boolean visible;
   public final long width;
   public final long height;
   public final ComposableBlock shape;
   public final int flags;

   public ComposableInvoker(boolean enabled, ValueProducer content, Modifier colors, boolean visible, long width, long height, ComposableBlock shape, int flags) {
      this.enabled = enabled;
      this.content = content;
      this.colors = colors;
      this.visible = visible;
      this.width = width;
      this.height = height;
      this.shape = shape;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The lowest bit is set on the captured flags before AnimationDefaults.updateChangedFlags
      // processes them. For example, flags 4 become 5 before the update.
      int updatedFlags = AnimationDefaults.updateChangedFlags(this.flags | 1);
      StateMachineStub.render(this.enabled, this.content, this.colors, this.visible, this.width, this.height, this.shape, composer, updatedFlags);
      return UnitHolder.INSTANCE;
   }
}
