/*
 * Composable function holding render arguments. Invoking it with a composer calls Globals.render
 * with those arguments, the stored flags passed through updateChangedFlags, and the stored mode.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RenderFunction extends Lambda implements Function2 {
   public final boolean visible;
   public final Modifier modifier;
   public final TextStyleHolder textStyle;
   public final FontFamilyHolder fontFamily;
   public final String text;
   public final ComposableLambda shape;
   public final int flags;
   public final byte mode;

   /**
    * mode is narrowed to a byte, so values outside -128 to 127 wrap; for example, 300 becomes 44.
    */
   public RenderFunction(boolean visible, Modifier modifier, TextStyleHolder textStyle, FontFamilyHolder fontFamily, String text, ComposableLambda shape, int flags, int mode) {
      super(2);
      this.visible = visible;
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.fontFamily = fontFamily;
      this.text = text;
      this.shape = shape;
      this.flags = flags;
      this.mode = (byte)mode;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Composer currentComposer = (Composer)composer;
      ((Number)flags).intValue();
      // The incoming flags argument is unboxed and then ignored. Only the stored flags reach
      // render, with bit 1 set first; for example, stored flags of 4 become 5 before
      // updateChangedFlags.
      int updatedFlags = AnimationDefaults.updateChangedFlags(this.flags | 1);
      byte mode = this.mode;
      Globals.render(this.visible, this.modifier, this.textStyle, this.fontFamily, this.text, this.shape, currentComposer, updatedFlags, mode);
      return UnitHolder.INSTANCE;
   }
}
