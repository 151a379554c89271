/*
 * Forwards a composable slot call to one of several render functions chosen by the variant. Each
 * call passes the stored producer and callback, together with a per-variant changed-flags value
 * from updateChangedFlags. The two constructors take the same pair in either order; both accept an
 * int flags argument but never store it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
   public final byte variant;
   public final ValueProducer producer;
   public final ResultCallback3 callback;

   public ContentSlotLambda(ResultCallback3 callback, ValueProducer producer, int flags, byte variant) {
      this.variant = variant;
      this.callback = callback;
      this.producer = producer;
   }

   public ContentSlotLambda(ValueProducer producer, ResultCallback3 callback, int flags, byte variant) {
      this.variant = variant;
      this.producer = producer;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      UnitHolder unit = UnitHolder.INSTANCE;
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // The incoming flags above are only cast and null-checked, never forwarded, so a null second
      // argument throws NullPointerException before any render runs.
      switch(this.variant) {
      case 0:
         CoroutineScopeProvider.render(AnimationDefaults.updateChangedFlags(7), composer, this.producer, this.callback);
         return unit;
      case 1:
         Broadcast.render(AnimationDefaults.updateChangedFlags(7), composer, this.producer, this.callback);
         return unit;
      case 2:
         ConnectionScreenKt.render(AnimationDefaults.updateChangedFlags(1), composer, this.producer, this.callback);
         return unit;
      case 3:
         ExtraKeys.render(AnimationDefaults.updateChangedFlags(1), composer, this.producer, this.callback);
         return unit;
      case 4:
         ComposeNetworkUi.render(AnimationDefaults.updateChangedFlags(49), composer, this.producer, this.callback);
         return unit;
      case 5:
         ThemeIcons.render(AnimationDefaults.updateChangedFlags(7), composer, this.producer, this.callback);
         return unit;
      // Every variant past 5 renders through TerminalScreenUtils.
      default:
         TerminalScreenUtils.render(AnimationDefaults.updateChangedFlags(1), composer, this.producer, this.callback);
         return unit;
      }
   }
}
