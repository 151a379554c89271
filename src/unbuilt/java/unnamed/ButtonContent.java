/*
 * Composable lambda that renders a labelled, button-like text field through TextFields.render.
 * When the composer lets it run, it builds the modifier chain (optional icon semantics and
 * padding, description semantics only when enabled, a minimum size), picks the container color
 * from the enabled flag, and wraps the remaining fields in a FieldDecoration lambda. When the
 * composer skips, nothing is built and the group is skipped to its end.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
   public final Modifier modifier;
   public final Function2 icon;
   public final boolean enabled;
   public final FieldColors colors;
   public final String label;
   public final ResultCallback3 onClick;
   public final boolean fullWidth;
   public final boolean outlined;
   public final Shape shape;
   public final BorderStyle border;
   public final FieldElevation elevation;
   public final boolean loading;
   public final int maxLines;
   public final byte density;
   public final FieldPadding padding;
   public final Function2 trailing;
   public final SessionRunner textStyle;
   public final ScrollState3 palette;
   public final Function2 prefix;
   public final Function2 suffix;
   public final Function2 header;

   /**
    * density arrives as an int and is narrowed to a byte, so values above 127 wrap, for example
    * 200 becomes -56.
    */
   public ButtonContent(Modifier modifier, Function2 icon, boolean enabled, FieldColors colors, String label, ResultCallback3 onClick, boolean fullWidth, boolean outlined, Shape shape, BorderStyle border, FieldElevation elevation, boolean loading, int maxLines, int density, FieldPadding padding, SessionRunner textStyle, Function2 trailing, Function2 prefix, Function2 suffix, Function2 header, ScrollState3 palette) {
      this.modifier = modifier;
      this.icon = icon;
      this.enabled = enabled;
      this.colors = colors;
      this.label = label;
      this.onClick = onClick;
      this.fullWidth = fullWidth;
      this.outlined = outlined;
      this.shape = shape;
      this.border = border;
      this.elevation = elevation;
      this.loading = loading;
      this.maxLines = maxLines;
      this.density = (byte)density;
      this.padding = padding;
      this.textStyle = textStyle;
      this.trailing = trailing;
      this.prefix = prefix;
      this.suffix = suffix;
      this.header = header;
      this.palette = palette;
   }

   @Override
   public final Object invoke(Object arg, Object changed) {
      Composer composer = (Composer)arg;
      int changedFlags = ((Number)changed).intValue();
      // shouldExecute gets whether the low two bits of the change mask differ from 2, plus bit 0;
      // for a mask of 2 the first is false.
      boolean paramsChanged = (changedFlags & 3) != 2;
      int forceFlag = changedFlags & 1;

      Composer impl = (Composer)composer;
      if (impl.shouldExecute(paramsChanged, forceFlag)) {
         Function2 icon = this.icon;
         Modifier iconModifier = Companion.INSTANCE;
         if (icon != null) {
            // Each branch opens its own keyed replace group, the else branch an empty one, so
            // adding or removing the icon swaps whole groups instead of misaligning remembered
            // slots.
            impl.startReplaceGroup(-903490605);
            Object block = impl.rememberedValue();
            // The semantics block is created once, when the slot still holds the empty marker on
            // first composition, and read back from the slot afterward.
            if (block == ComposableEmptySlot.EMPTY) {
               block = new ModifierLambdas((byte)24);
               impl.updateRememberedValue(block);
            }

            iconModifier = MailScreensKt.paddingEachSideDefault(SemanticsModifiers.semantics(iconModifier, true, (ResultCallback3)block), 0.0F, HavenShellUtils.getHalfFontSize(impl), 0.0F, 0.0F, 13);
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(-903106918);
            impl.endReplaceGroup();
         }

         Modifier combined = this.modifier.then(iconModifier);
         // The description is read on every run but only attached when enabled.
         String description = StringResources.get(impl, 2131821569);
         if (this.enabled) {
            combined = SemanticsModifiers.semantics(combined, false, new LabelLambdas(description, (byte)23));
         }

         Modifier sized = DimensionUtils.defaultMinSize(combined, 280.0F, 56.0F);
         FieldColors colors = this.colors;
         long color;
         // Enabled picks activeColor, otherwise inactiveColor; the chosen color fills the
         // SolidColorBrush passed to render.
         if (this.enabled) {
            color = colors.activeColor;
         } else {
            color = colors.inactiveColor;
         }

         SolidColorBrush brush = new SolidColorBrush(color);
         Function2 header = this.header;
         ScrollState3 palette = this.palette;
         String label = this.label;
         boolean fullWidth = this.fullWidth;
         boolean loading = this.loading;
         FieldPadding padding = this.padding;
         SessionRunner textStyle = this.textStyle;
         boolean enabled = this.enabled;
         Function2 trailing = this.trailing;
         Function2 prefix = this.prefix;
         Function2 suffix = this.suffix;
         FieldDecoration decoration = new FieldDecoration(label, fullWidth, loading, padding, textStyle, enabled, icon, trailing, prefix, suffix, header, colors, palette);
         // The decoration is wrapped by rememberLambda under a fixed key before being handed to
         // render as the decoration content.
         ComposableLambda decorationLambda = Coroutines.rememberLambda(-1189274459, decoration, impl);
         TextFields.render(label, this.onClick, sized, fullWidth, this.outlined, this.shape, this.border, this.elevation, loading, this.maxLines, this.density, padding, null, textStyle, brush, decorationLambda, impl, 0, 196608, 4096);
      } else {
         impl.skipToGroupEnd();
      }

      return UnitHolder.INSTANCE;
   }
}
