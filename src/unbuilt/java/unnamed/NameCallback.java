/*
 * Adapts a stored text and callback into a one-argument callback whose behaviour depends on kind.
 * Kinds 0 and 1 treat the argument as a LazyListScope and add one item per entry of
 * ModelSuffixStripper.suffixes; they differ only in the key action and the content variant. Any
 * other kind passes the text to the callback.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class NameCallback implements ResultCallback3 {
   public final byte kind;
   public final String text;
   public final ResultCallback3 callback;

   /**
    * Fixes kind 2, which is handled by the default branch.
    */
   public NameCallback(ResultCallback3 callback, String text) {
      this.kind = 2;
      this.callback = callback;
      this.text = text;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      UnitHolder unit = UnitHolder.INSTANCE;
      String text = this.text;
      ResultCallback3 callback = this.callback;
      switch(kind) {
      case 0: {
         LazyListScope builder = (LazyListScope)arg;
         builder.getClass();
         List suffixes = ModelSuffixStripper.suffixes;
         int size = suffixes.size();
         ListGetAction keyAction = new ListGetAction((byte)8, suffixes);
         ListItemContent2 content = new ListItemContent2(suffixes, text, callback, (byte)2);
         ComposableBlock block = new ComposableBlock(802480018, true, content);
         builder.items(size, null, keyAction, block);
         return unit;
      }
      case 1: {
         LazyListScope builder = (LazyListScope)arg;
         builder.getClass();
         List suffixes = ModelSuffixStripper.suffixes;
         int size = suffixes.size();
         ListGetAction keyAction = new ListGetAction((byte)6, suffixes);
         ListItemContent2 content = new ListItemContent2(suffixes, text, callback, (byte)0);
         ComposableBlock block = new ComposableBlock(802480018, true, content);
         builder.items(size, null, keyAction, block);
         return unit;
      }
      default:
         ((Boolean)arg).getClass();
         callback.invoke(text);
         return unit;
      }
   }

   public NameCallback(byte kind, ResultCallback3 callback, String text) {
      this.kind = kind;
      this.text = text;
      this.callback = callback;
   }
}
