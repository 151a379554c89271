package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PairedAction implements Function2 {
   public final ResultCallback3 $target;
   public final ValueProducer $bus;
   public final String $state;
   public final String $title;
   public final String $hintResId;
   public final byte $key;
   public final byte $host;

   /**
    * key and host are narrowed to byte, so values outside -128..127 wrap; 200 becomes -56.
    */
   public PairedAction(ResultCallback3 target, ValueProducer bus, String state, String title, String hintResId, int key, int host) {
      super();
      this.$target = target;
      this.$bus = bus;
      this.$state = state;
      this.$title = title;
      this.$hintResId = hintResId;
      this.$key = (byte)key;
      this.$host = (byte)host;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The byte key widens with sign extension before bit 0 is set; -56 stays negative.
      int flags = NodeProcessorKt.updateChangedFlags(this.$key | 1);
      // Always returns the shared unit after rendering.
      KeyScreensKt.ConfirmDialog(this.$target, this.$bus, this.$state, this.$title, this.$hintResId, composer, flags, this.$host);
      return UnitHolder.INSTANCE;
   }
}
