package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * One composable body per kind, sharing the same skip check. Kind selects the layout and text is
 * what it shows.
 * <p>In the build: kind 9 (the text alone, the Files sort menu's row label); the other kinds wait in
 * src/unbuilt/java/unnamed/ComposeLambda13.java, and a kind not here composes nothing.
 */
public final class ComposeLambda13 implements Function2 {
   public final byte kind;
   public final String text;

   public ComposeLambda13(String text, byte kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      String text = this.text;
      UnitHolder unitHolder = UnitHolder.INSTANCE;
      switch (kind) {
         case 9: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               TextComposable.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unitHolder;
         }
         default:
            // The other kinds wait with the whole file.
            return unitHolder;
      }
   }
}
