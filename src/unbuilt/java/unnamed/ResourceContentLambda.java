/*
 * Renders one of a fixed set of small composable pieces chosen by the opcode given at
 * construction. Most pieces are a single text line from a string resource; a few are an icon with
 * a label, one is the literal "100", and one is an arrow icon built on first use. Every branch
 * follows the same restartable-group pattern: the changed flags decide whether to emit content or
 * skip the group, and the result is Unit. Opcodes above 28, and any negative byte, fall to the
 * default branch.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.Unit;

/**
 * The opcode is fixed at construction and is the only state that invoke reads from the instance.
 */
public final class ResourceContentLambda implements Function2 {
   public final byte opcode;

   public ResourceContentLambda(byte opcode) {
      this.opcode = opcode;
   }

   @Override
   public final Object invoke(Object arg, Object arg2) {
      Unit result;
      switch (this.opcode) {
         // Opcode 0 shows text from one string resource. Its body is the template that every
         // text-only opcode repeats, with only the resource id changed.
         case 0: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               // shouldRender is false only when the low two bits equal 2. For changed = 6 (binary
               // 110) the bits are 2, giving false; 7 gives 3 and 4 gives 0, both true.
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               // Bit 0 of changed is passed separately from shouldRender, and the composer's
               // answer decides between emitting the text and skipping.
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  // The resource is looked up through the composer, so the text is read within the
                  // current composition; the remaining text arguments are left at their defaults
                  // apart from the trailing mask.
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821103), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  // Called in place of emitting, so the composer moves past the content this group
                  // recorded earlier.
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 1 differs from opcode 0 only in the resource id passed to the lookup.
         case 1: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821135), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 2 shows the same resource as opcode 16, and the two branches are identical;
         // editing one leaves the other unchanged.
         case 2: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821032), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 3 and opcode 17 are likewise identical branches that share one resource id.
         case 3: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821026), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 4 is a text-only branch with its own resource id.
         case 4: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821033), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 5 is a text-only branch with its own resource id.
         case 5: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821045), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 6 draws a label that pairs an icon with localized text instead of plain text.
         case 6: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  // The up-arrow icon comes from UiUtils and the label from a string resource; the
                  // trailing arguments to drawTextLabel are 0 and 12, as in opcodes 8 and 9.
                  DividerComponent.drawTextLabel(UiUtils.getKeyboardArrowUpIcon(), NetworkUtils.getStringResource(impl, 2131821042), null, 0L, impl, 0, 12);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 7 returns to the plain text pattern.
         case 7: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821285), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 8 has the same label layout as opcode 6, with the down-arrow icon from
         // SharedHelpers and a different resource id.
         case 8: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  DividerComponent.drawTextLabel(SharedHelpers.keyboardArrowDownIcon(), NetworkUtils.getStringResource(impl, 2131821041), null, 0L, impl, 0, 12);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 9 is the third icon-and-label branch, taking its icon from Boxing.getIcon().
         case 9: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  DividerComponent.drawTextLabel(Boxing.getIcon(), NetworkUtils.getStringResource(impl, 2131821043), null, 0L, impl, 0, 12);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 10 is a text-only branch.
         case 10: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821188), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 11 is a text-only branch.
         case 11: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131820991), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 12 is a text-only branch.
         case 12: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821037), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 13 draws an icon with no label. The icon lives in a static field on Encoder and
         // is built from path commands only while that field is still null.
         case 13: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  // The field is read into a local, so the build below runs only when nothing is
                  // stored yet, and later calls reuse the stored vector.
                  ImageVector icon = Encoder.keyboardArrowRightCache;
                  if (icon == null) {
                     // Built once and cached for later calls
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int alpha = ColorBoxes.alpha;
                     SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
                     // The path is a right-pointing chevron in a 24 by 24 viewport. It moves to
                     // (8.59, 16.59), then draws absolute lines to (13.17, 12), (8.59, 7.41) and
                     // (10, 6). Relative lines then go +6,+6 to (16, 12), -6,+6 to (10, 18), and
                     // -1.41,-1.41 back to the start, where the close command ends it.
                     ArrayList path = new ArrayList<>(32);
                     path.add(new MoveToCommand(8.59F, 16.59F));
                     path.add(new LineToCommand(13.17F, 12.0F));
                     path.add(new LineToCommand(8.59F, 7.41F));
                     path.add(new LineToCommand(10.0F, 6.0F));
                     path.add(new RelLineToCommand(6.0F, 6.0F));
                     path.add(new RelLineToCommand(-6.0F, 6.0F));
                     path.add(new RelLineToCommand(-1.41F, -1.41F));
                     // The built vector is stored before drawing, so the path list is not used
                     // again after this call.
                     icon = HashCombiner.build(path, CloseCommand.INSTANCE, builder, path, brush);
                     Encoder.keyboardArrowRightCache = icon;
                  }

                  // No label string is passed here, and the trailing arguments are 48 and 12
                  // rather than the 0 and 12 used by the other label branches.
                  DividerComponent.drawTextLabel(icon, null, null, 0L, impl, 48, 12);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 14 is a text-only branch.
         case 14: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821035), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 15 is a text-only branch.
         case 15: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821038), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 16 repeats opcode 2 exactly, down to the resource id.
         case 16: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821032), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 17 repeats opcode 3 exactly, down to the resource id.
         case 17: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821026), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 18 is a text-only branch.
         case 18: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821173), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 19 is a text-only branch.
         case 19: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821058), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 20 is a text-only branch.
         case 20: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821146), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 21 is a text-only branch.
         case 21: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821052), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 22 is a text-only branch.
         case 22: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821521), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 23 is a text-only branch.
         case 23: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821518), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 24 is the only branch whose text does not come from a resource lookup.
         case 24: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  // The literal "100" is shown as is, whatever the locale, and 6 replaces the 0
                  // passed in this argument slot by every other text branch.
                  TextComposable.text("100", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 6, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 25 is a text-only branch.
         case 25: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821193), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 26 is a text-only branch.
         case 26: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821286), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 27 is a text-only branch.
         case 27: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821472), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Opcode 28 is the last listed opcode.
         case 28: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821471), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
               break;
         }
         // Any opcode not listed, including 29 and above or a negative byte, renders this
         // resource's text. An unexpected opcode therefore shows this string instead of failing.
         default: {
               Composer composer = (Composer)arg;
               int changed = (Integer)arg2;
               result = Unit.INSTANCE;
               boolean shouldRender = (changed & 3) != 2;
               Composer impl = (Composer)composer;
               if (impl.shouldExecute(shouldRender, changed & 1)) {
                  TextComposable.text(NetworkUtils.getStringResource(impl, 2131821160), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
               } else {
                  impl.skipToGroupEnd();
               }
         }
      }

      // Every branch assigns Unit.INSTANCE, so the return value never depends on the opcode.
      return result;
   }
}
