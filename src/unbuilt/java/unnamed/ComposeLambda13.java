/*
 * Composes one piece of UI for a Compose content slot from a captured string, with kind choosing
 * among four branches that share the same run-or-skip check. Kind 4 shows the string after passing
 * it through ComposeNetworkUi.resolveText. Kind 12 shows it as small monospace text in a filled,
 * shaped box. Kind 15 builds a layout node with a weighted title and a trailing icon. Any other
 * kind, including every negative byte, builds a similar node with tertiary-colored body text and
 * no icon.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda13 implements Function2 {
   /**
    * Only 4, 12 and 15 have their own branches; every other value ends in the default branch.
    */
   public final byte kind;
   public final String text;

   /**
    * The constructor takes text first and kind second, unlike the field order.
    */
   public ComposeLambda13(String text, byte kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      String text = this.text;
      RecomposeMarker nodeFactory = UiNodeFactory.CONSTRUCTOR;
      Modifier compositionId = ComposeUnits.INSTANCE;
      UnitHolder unitHolder = UnitHolder.INSTANCE;
      switch (kind) {
         case 4: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // For changed = 2 or 6 the low two bits equal 2, so shouldRun is false and the
            // composer may skip; changed = 0 or 1 gives true.
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               // resolveText also receives the composer, so the string shown is computed during
               // composition rather than stored.
               TextComposable.text(ComposeNetworkUi.resolveText(text, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
               composer.skipToGroupEnd();
            }

            return unitHolder;
         }
         case 12: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               // Copies the body style with a 10 sp size and FontFamily.MONOSPACE as the family.
               TextStyle style = FontFamily2.copy(TextStyleHolder.of(composer, LocalTextStyle.LOCAL).bodyStyle, 0L, SharedHelpers2.sp(10), null, FontFamily.MONOSPACE, 0L, 0L, null, 16777181);
               ProvidableCompositionLocal colorKey = LocalContentColor.LOCAL;
               long textColor = ColorValue.of(composer, colorKey).textColor;
               // Each modifier wraps the previous one: full width, then a background in the
               // container color with the theme corner shape, then 8 of padding.
               Modifier modifier = MailScreensKt.padding(BackgroundModifiers.background(DimensionUtils.fillWidth(compositionId, 1.0F), ColorValue.of(composer, colorKey).containerColor, ((ShapeSet)composer.consume(LocalShapes.LOCAL)).cornerShape), 8.0F);
               TextComposable.text(text, modifier, textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
            } else {
               composer.skipToGroupEnd();
            }

            return unitHolder;
         }
         case 15: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               Alignment verticalAlignment = ComposeKeys.CENTER_VERTICAL;
               Modifier padded = MailScreensKt.paddingSymmetric(compositionId, 12.0F, 10.0F);
               MeasurePolicy policy = ModifierFactory.measurePolicy(ColorScheme.start, verticalAlignment, composer, 48);
               // Long.hashCode folds the 64-bit composite key into an int by XORing its two halves
               // before it is boxed for the node.
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier modifier = Broadcast.materialize(composer, padded);
               composer.startNode();
               // createNode builds the node on first composition; useNode keeps the existing one
               // on recomposition, so the setters that follow update it in place.
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // The node's measure policy, locals, key hash and modifier are set before the
               // children, while the node opened by startNode is still current.
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
               Integer boxedHash = hashCode;
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, boxedHash);
               ViewUtilsKt.emitUnit(composer);
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, modifier);
               TextStyle titleStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).titleStyle;
               // With weight 1 and fill, the title takes the width left after the 20-unit icon.
               WeightElement weight = new WeightElement(1.0F, true);
               TextComposable.text(text, weight, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131068);
               TextLabelComponents.drawIcon(IconSet.icon(), null, DimensionUtils.size(compositionId, 20.0F), 0L, composer, 432, 8);
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unitHolder;
         }
         default: {
            Composer scope = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int skipFlag = changed & 1;
            Composer composer = (Composer)scope;
            if (composer.shouldExecute(shouldRun, skipFlag)) {
               // Padding values of 12 and 6, against 12 and 10 in kind 15.
               Modifier padded = MailScreensKt.paddingSymmetric(compositionId, 12.0F, 6.0F);
               Alignment verticalAlignment = ComposeKeys.CENTER_VERTICAL;
               MeasurePolicy policy = ModifierFactory.measurePolicy(ColorScheme.start, verticalAlignment, composer, 48);
               int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier modifier = Broadcast.materialize(composer, padded);
               composer.startNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MEASURE_POLICY, policy);
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_LOCAL_MAP, localMap);
               Integer boxedHash = hashCode;
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_KEY_HASH, boxedHash);
               ViewUtilsKt.emitUnit(composer);
               ViewUtilsKt.emitValue(composer, ComposeKeys.SET_MODIFIER, modifier);
               TextStyle bodyStyle = TextStyleHolder.of(composer, LocalTextStyle.LOCAL).bodyStyle;
               long tertiaryColor = ColorValue.of(composer, LocalContentColor.LOCAL).tertiaryTextColor;
               WeightElement weight = new WeightElement(1.0F, true);
               // Body style in the tertiary text color, weighted to take the remaining width.
               TextComposable.text(text, weight, tertiaryColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
               // This replace group opens and closes with nothing inside it before the node ends.
               composer.startReplaceGroup(1354092110);
               composer.endReplaceGroup();
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }

            return unitHolder;
         }
      }
   }
}
