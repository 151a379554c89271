/*
 * Function2 adapter that calls ShapeFactory.render with its stored enabled flag, content producer
 * and forced flag, then returns the unit instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class WrappedComposable implements Function2 {
   public final boolean enabled;
   public final ValueProducer content;
   public final int changedBits;
   public final boolean forced;

   public WrappedComposable(boolean enabled, ValueProducer content, int changedBits, int forced) {
      this.enabled = enabled;
      this.content = content;
      this.changedBits = changedBits;
      // Any non-zero int counts as forced, and it is handed back to render as 1 or 0.
      this.forced = forced != 0;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The incoming changed value is not used. The flags come from the stored changedBits with
      // bit 0 forced on (for example 4 becomes 5), passed through
      // AnimationDefaults.updateChangedFlags.
      int flags = AnimationDefaults.updateChangedFlags(this.changedBits | 1);
      ShapeFactory.render(this.enabled, this.content, composer, flags, this.forced ? 1 : 0);
      return UnitHolder.INSTANCE;
   }
}
