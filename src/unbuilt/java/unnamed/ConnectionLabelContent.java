/*
 * Draws one small piece of text for a composable slot, chosen by the variant byte each instance
 * carries. invoke receives a Composer and a change-flag int. Variants 9 and 18 hand the title
 * straight to ConnectionFormKt helpers. Every other variant first asks the composer whether to
 * run, and skips to the end of its group if not. Most variants draw the title as plain text. A few
 * add a font size, colour, monospace family, theme style, modifier chain or icon, or map the title
 * to a display name first. The two final fields are the only state, so an instance can be reused
 * across recompositions.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;

public final class ConnectionLabelContent implements Function2 {
   // Selects which of the merged label lambdas this instance renders.
   public final byte variant;
   /**
    * The string most variants draw. Variant 7 treats it as a type code, and variant 8 only checks
    * whether it is null.
    */
   public final String title;

   /**
    * Neither argument is checked. An unknown variant is only noticed when invoke draws it through
    * the default branch.
    */
   public ConnectionLabelContent(String title, byte variant) {
      this.variant = variant;
      this.title = title;
   }

   /**
    * Behaves like the two-argument constructor; the int parameter is never stored or read.
    */
   public ConnectionLabelContent(String title, int ignored, byte variant) {
      this.variant = variant;
      this.title = title;
   }

   /**
    * The composition runtime calls this with the Composer and its change flags. The flags feed
    * only the skip check below, and every path returns Unit.INSTANCE.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // These two variants delegate directly, without the skip check.
      if (this.variant == 9) {
         // The helper gets flags built from updateFlags(1), not the caller's changed value, so its
         // own skip decision does not depend on this caller's flags.
         ConnectionFormKt.sectionLabel(this.title, composer, AnimationDefaults.updateFlags(1));
         return Unit.INSTANCE;
      }

      if (this.variant == 18) {
         // Same pattern with updateFlags(7). Both branches return early, which is why 9 and 18
         // have no case in the switch below.
         ConnectionFormKt.fieldLabel(this.title, composer, AnimationDefaults.updateFlags(7));
         return Unit.INSTANCE;
      }

      boolean shouldCompose;
      // Only the low two bits matter. For example, changed = 6 (binary 110) gives 2 and allows
      // skipping, while 7 gives 3 and forces composition.
      if ((changed & 3) != 2) {
         shouldCompose = true;
      } else {
         shouldCompose = false;
      }

      // Bit 0 goes to shouldExecute as its second argument.
      int forced = changed & 1;
      Composer composerImpl = (Composer)composer;
      // When the composer declines, the else branch calls skipToGroupEnd, so the composer moves
      // past this group without running any variant.
      if (composerImpl.shouldExecute(shouldCompose, forced)) {
         switch (this.variant) {
            case 0:
               // Size 12 packed by packInt, coloured with the value read from material3's LocalColorScheme.
               long fontSize = SharedHelpers2.packInt(12);
               // Reads the .value field of the ColorValue wrapper; case 1 reads .accent and .tint
               // from the same wrapper.
               long color = ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).value;
               // Unlike the plain variants, this call passes color, fontSize and a monospace
               // family, with trailing ints 24576 and 261994 instead of 0 and 262142.
               TextComposable.text(
                  this.title,
                  null,
                  color,
                  fontSize,
                  null,
                  FontFamily.Companion.getMonospace(),
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composerImpl,
                  24576,
                  0,
                  261994
               );
               break;
            case 1:
               // Case 1 draws a padded label on a tinted, rounded background, in the scheme's
               // accent colour, using a monospace style derived from the theme's base style.
               long accent = ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).accent;
               TextStyle baseStyle = TextStyleHolder.of(composerImpl, ThemeAccess.current).style;
               long labelSize = SharedHelpers2.packInt(10);
               long lineHeight = SharedHelpers2.packInt(14);
               // Only labelSize, the monospace family and lineHeight are passed with baseStyle;
               // the other slots stay at 0L or null.
               TextStyle labelStyle = TextStyleValue.copy(
                  baseStyle, 0L, labelSize, null, FontFamily.Companion.getMonospace(), 0L, lineHeight, null, 16646109
               );
               // Built from the innermost call outward: scale 1.0 clamped between 0 and 300, then
               // padding 12 and 4, then a background in the scheme tint with 8-unit corners, then
               // two inset calls with contentPadding (true, then false), and finally paddingAll 8.
               Modifier modifier = Text2.paddingAll(
                  ShapeFactory.inset(
                     ShapeFactory.inset(
                        CoroutineScopeProvider.background(
                           Text2.paddingHorizontalVertical(
                              DimensionUtils.clampSize(
                                 DimensionUtils.scale(ComposeUnits.INSTANCE, 1.0F),
                                 0.0F,
                                 300.0F,
                                 1
                              ),
                              12.0F,
                              4.0F
                           ),
                           ColorValue.of(composerImpl, ColorSchemeKt.getLocalColorScheme()).tint,
                           CornerSizes.cornersOf(8.0F)
                        ),
                        ShapeFactory.contentPadding(composerImpl),
                        true
                     ),
                     ShapeFactory.contentPadding(composerImpl),
                     false
                  ),
                  8.0F
               );
               // labelStyle already carries size, family and line height, so only the modifier and
               // accent colour are passed here.
               TextComposable.text(
                  this.title, modifier, accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131064
               );
               break;
            case 2:
               // The plain call: only the title is passed, and every styling slot stays at 0L,
               // null, 0 or false. Cases 4 to 6, 11, 13 to 15, 19 to 28 and the default branch
               // make this same call.
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 3:
               // Case 3 shows the title inside a formatted string. formatString receives a fixed
               // resource identifier and a one-element array holding the title.
               TextComposable.text(
                  NetworkUtils.formatString(2131820967, new Object[]{this.title}, composerImpl),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composerImpl,
                  0,
                  0,
                  262142
               );
               break;
            case 4:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 5:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 6:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 7:
               String label;
               // Maps a type code in title to a default display name. The match is exact and
               // case-sensitive: RDP gives My RDP Desktop, but rdp or an unlisted code such as SSH
               // gives My Server. A null title throws NullPointerException, because a string
               // switch calls hashCode on its value.
               switch (this.title) {
                  case "EMAIL":
                     label = "My Mail";
                     break;
                  case "GUEST":
                     label = "Linux Guest";
                     break;
                  case "LOCAL":
                     label = "Local Shell";
                     break;
                  case "RDP":
                     label = "My RDP Desktop";
                     break;
                  case "SMB":
                     label = "My File Share";
                     break;
                  case "SPICE":
                     label = "My SPICE Desktop";
                     break;
                  case "VNC":
                     label = "My VNC Desktop";
                     break;
                  case "OPENAI":
                     label = "My AI Endpoint";
                     break;
                  case "GLKVM":
                     label = "My KVM";
                     break;
                  case "RCLONE":
                     label = "My Google Drive";
                     break;
                  case "RETICULUM":
                     label = "My Node";
                     break;
                  default:
                     label = "My Server";
               }

               TextComposable.text(
                  label,
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composerImpl,
                  0,
                  0,
                  262142
               );
               break;
            case 8:
               // Case 8 never draws the title text. It only tells ThemeIcons.render whether the
               // title is null: true for null, false even for an empty string.
               boolean missingTitle = false;
               if (this.title == null) {
                  missingTitle = true;
               }

               ThemeIcons.render(missingTitle, null, null, false, null, composerImpl, 48, 60);
               break;
            case 10:
               // Cases 10 and 16 pass the theme's defaultStyle as the style argument, and use
               // 131070 as the last int instead of 262142.
               TextStyle defaultStyle = TextStyleHolder.of(composerImpl, ThemeAccess.current).defaultStyle;
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, defaultStyle, composerImpl, 0, 0, 131070
               );
               break;
            case 11:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 12:
               // Matches the plain call except for a 1 in the slot after false and the trailing
               // ints 24576 and 245758.
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composerImpl, 0, 24576, 245758
               );
               break;
            case 13:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 14:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 15:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 16: {
               TextStyle style = TextStyleHolder.of(composerImpl, ThemeAccess.current).defaultStyle;
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131070
               );
               break;
            }
            case 17:
               // Case 17 passes the icon from getContentCopyIcon, the title and a 16-unit padding
               // modifier to drawTextLabel.
               ImageVector icon = AndroidHelpers.getContentCopyIcon();
               Modifier iconModifier = DimensionUtils.padding(ComposeUnits.INSTANCE, 16.0F);
               DividerComponent.drawTextLabel(icon, this.title, iconModifier, 0L, composerImpl, 384, 8);
               break;
            case 19:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 20:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 21:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 22:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 23:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 24:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 25:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 26:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 27:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            case 28:
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
               break;
            default:
               // Any other variant byte, such as 29 or a negative value, lands here and is drawn
               // as plain title text rather than rejected.
               TextComposable.text(
                  this.title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142
               );
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
