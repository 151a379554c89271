/*
 * Captures the arguments of one Globals.renderContent call so that Compose can run it again later,
 * each time with a composer and a freshly computed change mask.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Restartable lambda that calls {@code Globals.renderContent} again with the
 * captured arguments and updated change flags.
 */
public final class ConfigInvoker implements Function2 {
   public final Modifier context;
   public final ConfigHolder2 state;
   public final ListEvent scope;
   public final boolean enabled;
   public final float scale;
   public final ResultCallback3 callback;
   public final int flags;

   public ConfigInvoker(Modifier context, ConfigHolder2 state, ListEvent scope, boolean enabled, float scale, ResultCallback3 callback, int flags) {
      this.context = context;
      this.state = state;
      this.scope = scope;
      this.enabled = enabled;
      this.scale = scale;
      this.callback = callback;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is set on the captured flags before updateChangedFlags, so every rerun passes the
      // same adjusted mask no matter what the caller supplied.
      int changed = AnimationDefaults.updateChangedFlags(this.flags | 1);
      Globals.renderContent(this.context, this.state, this.scope, this.enabled, this.scale, this.callback, composer, changed);
      // Returns the shared unit instance because the call is made only for its effect on the
      // composition.
      return UnitHolder.INSTANCE;
   }
}
