/*
 * Recomposition entry that replays a pagedContent call with the captured arguments; invoke ignores
 * its changed argument and instead passes changedFlags with bit 0 set, run through updateFlags,
 * plus the captured defaultFlags.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PagedContentComposable implements Function2 {
   public final ValueProducer content;
   public final Modifier modifier;
   public final boolean enabled;
   public final ScrollState3 scrollState;
   public final ShapeSpec blockShape;
   public final PaddingValues padding;
   public final TriFunction itemContent;
   public final int changedFlags;
   public final short defaultFlags;

   public PagedContentComposable(ValueProducer content, Modifier modifier, boolean enabled, ScrollState3 scrollState, ShapeSpec blockShape, PaddingValues padding, TriFunction itemContent, int changedFlags, int defaultFlags) {
      this.content = content;
      this.modifier = modifier;
      this.enabled = enabled;
      this.scrollState = scrollState;
      this.blockShape = blockShape;
      this.padding = padding;
      this.itemContent = itemContent;
      this.changedFlags = changedFlags;
      // The int is narrowed to short, keeping only the low 16 bits; for example 0x10003 becomes 3.
      this.defaultFlags = (short) defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Composer composerArg = (Composer) composer;
      // Bit 0 is forced on before updateFlags, whatever the captured flags held.
      int flags = AnimationDefaults.updateFlags(this.changedFlags | 1);
      ContextsKt.pagedContent(this.content, this.modifier, this.enabled, this.scrollState, this.blockShape, this.padding, this.itemContent, composerArg, flags, this.defaultFlags);
      return UnitHolder.INSTANCE;
   }
}
