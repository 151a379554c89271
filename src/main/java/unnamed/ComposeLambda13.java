package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * One composable body per kind, sharing the same skip check. Kind selects the layout and text is
 * what it shows.
 * <p>In the build: kind 0 (the text alone, an ambiguous-width choice's description) and kind 9 (the
 * text alone, the Files sort menu's row label); the other kinds wait in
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
         case 0: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The body runs unless the low two bits of changed equal 2. Example: changed 2 gives
            // shouldRun false and skipFlag 0, while changed 3 gives shouldRun true and skipFlag 1.
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               // The last argument 262142 has bits 1 to 17 set and is used wherever only the text
               // is passed. Across the cases, passing a modifier, a color or a style clears bit 1,
               // bit 2 or bit 17.
               TextComposable.text(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               // When the body does not run, the group must still be skipped so the composer stays
               // aligned with the previous composition.
               composer.skipToGroupEnd();
            }

            return unitHolder;
         }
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
