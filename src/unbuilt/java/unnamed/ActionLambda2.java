/*
 * Supplies content for several Compose slots from one Function2 class: the index byte chosen at
 * construction selects which text, icon-with-label or icon-only element invoke emits. Every branch
 * follows the same pattern: it derives whether its parameters changed from the low bits of the
 * flags, asks the composer whether to run, and otherwise calls skipToGroupEnd so the composer
 * keeps the earlier output. Most texts come from UpdateStrategy.data with a numeric id, two
 * branches draw literal strings, and one builds a vector icon once and keeps it in a static field.
 * invoke always returns UnitHolder.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ActionLambda2 implements Function2 {
   /**
    * Selects the branch in invoke; 0 to 28 have their own cases and every other value, including
    * negative bytes, falls to default.
    */
   public final byte index;

   public ActionLambda2(byte index) {
      super();
      this.index = index;
   }

   /**
    * Called with the composer and its change flags; flags must be a boxed Integer, since the cast
    * fails with ClassCastException for other types and the unboxing with NullPointerException on
    * null.
    */
   @Override
   public final Object invoke(Object receiver, Object flags) {
      Composer composer = (Composer)receiver;
      int changed = (Integer)flags;
      // A second cast to the same type, giving another name for composer.
      Composer instance = (Composer)composer;
      boolean parametersChanged;
      switch (this.index) {
         case 0:
            // Low two bits equal to 2 give parametersChanged false, letting shouldExecute choose
            // to skip; flags 2 gives 2 & 3 = 2 and false, while flags 0 or 3 give true. The low
            // bit alone is passed as the second argument.
            parametersChanged = (changed & 3) != 2;

            // When shouldExecute is false, skipToGroupEnd keeps this group's earlier output
            // instead of emitting it again; every case repeats this pair.
            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               // Looks the text up through the composer by id and draws it with every styling
               // argument null, zero or false.
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821470), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 1:
            // Cases 1, 2, 4 to 8, 11, 12, 15, 17, 20 to 22, 24, 25, 27 and default repeat case 0
            // with a different text id.
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821195), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 2:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821198), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 3:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               // Draws a literal string rather than looking one up by id.
               TextComposable.drawText("62201", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 4:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821203), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 5:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821156), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 6:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821149), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 7:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821102), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 8:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821159), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 9:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               // Draws a fixed command line verbatim; unlike the other text cases it passes 6
               // rather than 0 in the composer flag position.
               TextComposable.drawText("mosh-server new -s -c 256 -l LANG=en_US.UTF-8", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 6, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 10:
            parametersChanged = (changed & 3) != 2;

            // Emits nothing when it runs; only the skip path does any work.
            if (!instance.shouldExecute(parametersChanged, changed & 1)) {
               instance.skipToGroupEnd();
            }
            break;
         case 11:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821566), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 12:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821487), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 13:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               // Icon-with-label form, also used by cases 14, 16 and 19: the icon comes from a
               // static getter and the label from a text id.
               DividerComponent.drawTextLabel(CommonUtils.getCreateNewFolderIcon(), UpdateStrategy.data(instance, 2131821364), null, 0L, instance, 0, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 14:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               DividerComponent.drawTextLabel(Globals.getIcon(), UpdateStrategy.data(instance, 2131821018), null, 0L, instance, 0, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 15:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821417), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 16:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               DividerComponent.drawTextLabel(b20.y(), UpdateStrategy.data(instance, 2131821415), null, 0L, instance, 0, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 17:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821219), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 18:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               // Icon-only form, also used by cases 23, 26 and 28: the label is null and 48 goes
               // in the flag position where labelled calls pass 0.
               DividerComponent.drawTextLabel(ThemeIcons.getIcon(), null, null, 0L, instance, 48, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 19:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               // The "Filled.Clear" icon is built once and cached
               ImageVector icon = CoroutineLauncher.cachedIcon;
               // The cache is a static field shared by every instance, so the path below runs only
               // on an execution that finds it null; skipped executions never build it.
               if (icon == null) {
                  // Declares a 24 by 24 size and viewport, so the path coordinates below lie
                  // between 0 and 24.
                  ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Clear", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int defaultAlpha = ColorBoxes.defaultAlpha;
                  SolidColorBrush brush = new SolidColorBrush(ColorValues.defaultColor);
                  // Straight segments trace the outline of two crossing diagonal bars, passing
                  // through 12,10.59 and 12,13.41 near the centre.
                  PathSpec path = PathStarts.startAt(19.0F, 6.41F, 17.59F, 5.0F);
                  path.lineTo(12.0F, 10.59F);
                  path.lineTo(6.41F, 5.0F);
                  path.lineTo(5.0F, 6.41F);
                  path.lineTo(10.59F, 12.0F);
                  path.lineTo(5.0F, 17.59F);
                  path.lineTo(6.41F, 19.0F);
                  path.lineTo(12.0F, 13.41F);
                  path.lineTo(17.59F, 19.0F);
                  // Closes the outline back toward its start before the nodes are added to the
                  // builder with the solid brush.
                  PathCloser.finish(path, 19.0F, 17.59F, 13.41F, 12.0F);
                  ImageVectorBuilder.addPath(builder, path.nodes, brush);
                  icon = builder.build();
                  // Stored only after build returns, so a failure while building leaves the field
                  // null and the next run tries again.
                  CoroutineLauncher.cachedIcon = icon;
               }

               // Uses the cached or freshly built icon with a label looked up by text id.
               DividerComponent.drawTextLabel(icon, UpdateStrategy.data(instance, 2131821218), null, 0L, instance, 0, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 20:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821074), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 21:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821222), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 22:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131820994), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 23:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               DividerComponent.drawTextLabel(OutlineIcons.getDriveFileRenameOutlineIcon(), null, null, 0L, instance, 48, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 24:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131820983), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 25:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821363), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 26:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               DividerComponent.drawTextLabel(ColorFactory.getIcon(), null, null, 0L, instance, 48, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 27:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821350), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         case 28:
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               DividerComponent.drawTextLabel(ToolbarIcons.getIcon(), null, null, 0L, instance, 48, 12);
            } else {
               instance.skipToGroupEnd();
            }
            break;
         default:
            // Catches index 29 and any value outside 0 to 28, drawing text for its id.
            parametersChanged = (changed & 3) != 2;

            if (instance.shouldExecute(parametersChanged, changed & 1)) {
               TextComposable.drawText(UpdateStrategy.data(instance, 2131821353), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, instance, 0, 0, 262142);
            } else {
               instance.skipToGroupEnd();
            }
      }

      // Returned after every branch, whether content was emitted or skipped.
      return UnitHolder.INSTANCE;
   }
}
