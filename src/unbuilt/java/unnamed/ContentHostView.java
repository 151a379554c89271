/*
 * Compose host view tied to an Android Window whose body is whatever composable the content state
 * currently holds, starting as StyleDefaults2.defaultStyle. Content wraps that composable in a
 * restart group keyed on this view, skips it when nothing changed, and registers itself to run
 * again with the same flags. shouldCreateComposition starts false and is what the view reports for
 * composing on attach.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.view.Window;
import kotlin.jvm.functions.Function2;

public final class ContentHostView extends ComposeHostBase implements WindowProvider {
   public final Window window;
   public boolean shouldCreateComposition;
   public final MutableState content;

   @Override
   public final boolean getShouldCreateCompositionOnAttachedToWindow() {
      return this.shouldCreateComposition;
   }

   @Override
   public final void Content(Composer composer, int changed) {
      Composer impl = (Composer)composer;
      impl.startRestartGroup(576708319);
      // Value 4 marks this view as changed and 2 as unchanged. Example: changed 0 with an
      // unchanged view gives dirty 2, and dirty & 3 equals 2, so the body may be skipped; a
      // changed view gives 4, which counts as changed.
      int dirty = (impl.changed(this) ? 4 : 2) | changed;

      if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         ((Function2)this.content.getValue()).invoke(impl, 0);
      } else {
         impl.skipToGroupEnd();
      }

      ScopeUpdateScope scope = impl.endRestartGroup();
      if (scope != null) {
         // The restart lambda receives the original changed rather than dirty, so the next run
         // recomputes the view bit.
         scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda2(this, changed, (byte)26));
      }

   }

   @Override
   public final Window getWindow() {
      return this.window;
   }

   public ContentHostView(Context context, Window window) {
      super(context);
      this.window = window;

      this.content = MutableStates.mutableStateOf(StyleDefaults2.defaultStyle);
   }
}
