package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda that renders one of two sections with a captured boolean, a ValueProducer
 * callback and a changed-flags key. Id 0 renders ExtraKeys.checkedSection and every other id
 * renders DispatcherKey.dispatch. Both paths set bit 0 of the key and pass it through
 * updateChangedFlags before the call.
 */
public final class ModeAction implements Function2 {
   public final byte id;
   public final boolean $value;
   public final ValueProducer $context;
   public final int $key;

   public ModeAction(boolean value, ValueProducer $context, int $key, byte id) {
      this.id = id;
      this.$value = value;
      this.$context = $context;
      this.$key = $key;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte id = this.id;
      UnitHolder unit = UnitHolder.INSTANCE;
      int key = this.$key;
      ValueProducer context = this.$context;
      boolean value = this.$value;
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      switch (id) {
         case 0:
            // The changed argument is only dereferenced, so a null fails here; its value is
            // otherwise unused.
            changed.getClass();
            // Bit 0 is set before the flags are updated. For example, a key of 4 becomes 5 before
            // updateChangedFlags.
            key = NodeProcessorKt.updateChangedFlags(key | 1);
            ExtraKeys.checkedSection(value, context, composer, key);
            return unit;
         default:
            changed.intValue();
            key = NodeProcessorKt.updateChangedFlags(key | 1);
            DispatcherKey.dispatch(value, context, composer, key);
            return unit;
      }
   }
}
