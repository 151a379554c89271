package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of several bodies chosen by variant. Partial: variant 5, the scale dialog's content
 * (MaterialUiKt.ProgressLabel), drawn by {@link DialogContents#scaleSlider} until the first commit's
 * body comes in with its names (StepSliderLayout, FloatRange, SettingsUpdateAction, TextAlignment); the
 * whole class, with its other variants, waits in src/unbuilt.
 */
public final class SwitchableContentLambda implements Function2 {
   public final byte variant;
   public final Function1 callback;
   public final MutableState state;

   public SwitchableContentLambda(Function1 callback, MutableState state, byte variant) {
      this.variant = variant;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte variant = this.variant;
      UnitHolder unit = UnitHolder.INSTANCE;
      if (variant != 5) {
         throw new IllegalStateException("SwitchableContentLambda variant " + variant + " is not in the build");
      }
      Composer composer = (Composer) arg1;
      int changedFlags = (Integer) arg2;
      boolean shouldRun = (changedFlags & 3) != 2;
      int forced = changedFlags & 1;
      Composer impl = (Composer) composer;
      if (impl.shouldExecute(shouldRun, forced)) {
         DialogContents.scaleSlider(state, callback, impl, 0);
      } else {
         impl.skipToGroupEnd();
      }
      return unit;
   }
}
