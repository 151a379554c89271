package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds every argument of one renderItem call so the call can be repeated with the same values
 * when the composer invokes this function.
 */
public final class ComposableInvoker2 implements Function2 {
   public final String text;
   public final Function1 onChange;
   public final String label;
   public final Modifier modifier;
   public final boolean enabled;
   public final boolean singleLine;
   public final int maxLines;
   public final ValueProducer onAction;
   public final String hint;
   public final String suffix;
   public final TextStyle style;
   public final Function1 onSubmit;
   public final int changedFlags;
   public final short defaultFlags;

   public ComposableInvoker2(String text, Function1 onChange, String label, Modifier modifier, boolean enabled, boolean singleLine, int maxLines, ValueProducer onAction, String hint, String suffix, TextStyle style, Function1 onSubmit, int changedFlags, int defaultFlags) {
      this.text = text;
      this.onChange = onChange;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      this.singleLine = singleLine;
      this.maxLines = maxLines;
      this.onAction = onAction;
      this.hint = hint;
      this.suffix = suffix;
      this.style = style;
      this.onSubmit = onSubmit;
      this.changedFlags = changedFlags;
      // Only the low 16 bits are kept: 0x10003 is stored as 3.
      this.defaultFlags = (short)defaultFlags;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer var4 = (Composer)var1;
      // The low bit is forced on before the flags are passed on.
      int var3 = AnimationDefaults.updateChangedFlags(this.changedFlags | 1);
      MathUtils.renderItem(this.text, this.onChange, this.label, this.modifier, this.enabled, this.singleLine, this.maxLines, this.onAction, this.hint, this.suffix, this.style, this.onSubmit, var4, var3, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
