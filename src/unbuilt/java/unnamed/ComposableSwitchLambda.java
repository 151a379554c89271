/*
 * Supplies the composable content for a set of small labels and icons, with kind choosing which
 * one: each value from 0 to 28 has its own branch, and any other value falls to the default icon.
 * The Compose runtime calls an instance as a two-argument function with a Composer and an Integer
 * of change flags. Each branch turns those flags into a changed bit and asks the composer whether
 * to run. It then either emits one text or icon element or skips its group. Text branches differ
 * only in the string resource id, and icon branches only in the vector drawn at size 16, except
 * kinds 6 and 7.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
   /**
    * Fixed at construction and read on every invoke to pick the branch; as a byte it can be
    * negative, and any value outside 0 to 28 reaches the default branch.
    */
   public final byte kind;

   public ComposableSwitchLambda(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerObject, Object flagsObject) {
      byte kind = this.kind;
      // The same modifier base goes into the size call of every icon branch, so all icons get the
      // same 16-unit size.
      Modifier modifier = ComposeUnits.INSTANCE;
      // Returned by every branch, so the caller receives the same object whichever kind ran.
      UnitHolder unit = UnitHolder.INSTANCE;
      // Every branch renders only when the composer reports that it has to execute, otherwise it skips the group.
      switch(kind) {
         case 0: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            // changed is true unless the low two bits are exactly 2. Flags 2 or 6 give false, and
            // flags 0, 1 or 3 give true; flags & 1 passes the lowest bit on separately.
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            // When shouldExecute returns false, skipToGroupEnd leaves the content composed earlier
            // for this group in place instead of emitting it again.
            if(impl.shouldExecute(changed, flags & 1)) {
               // Every text branch uses this call shape and changes only the resource id given to
               // getStringResource, which also takes the composer.
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823209), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            // Each branch returns right after rendering or skipping, so no branch falls through to
            // the next case.
            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Kinds 1, 2, 4, 5, 8 to 12, 14 to 17, 19 to 21, 24, 26 and 27 repeat the text
               // pattern of kind 0, each with its own resource id.
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823128), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823210), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // The first icon branch passes null as the second argument, a 16-unit size on the
               // shared modifier, and 432 and 8 as trailing ints; all icon branches except 6 and 7
               // pass the same ones.
               TextLabelComponents.icon(CommonUtils.getDriveFileRenameOutlineIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 4: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Same text shape as kind 0; only the resource id changes which string is shown.
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823211), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 5: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823205), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 6: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Kinds 6 and 7 are the only icon branches that pass a string resource as the
               // second argument where the others pass null, and they pass 384 instead of 432.
               TextLabelComponents.icon(c50.r(), NetworkUtils.getStringResource(impl, 2131823059), DimensionUtils.size(modifier, 16.0F), 0L, impl, 384, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 7: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Identical to kind 6, so either value renders this icon with the same string
               // resource.
               TextLabelComponents.icon(c50.r(), NetworkUtils.getStringResource(impl, 2131823059), DimensionUtils.size(modifier, 16.0F), 0L, impl, 384, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 8: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823182), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 9: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823083), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 10: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823105), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 11: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823133), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 12: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823113), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 13: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Kinds 13 and 22 draw the same vertical split icon with identical arguments.
               TextLabelComponents.icon(TerminalUtils2.getVerticalSplitIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 14: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823144), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 15: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823141), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 16: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823140), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 17: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823137), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 18: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Takes its vector from CoroutineLauncher.getIcon; the call shape is the same as in
               // the other null-label icon branches.
               TextLabelComponents.icon(CoroutineLauncher.getIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 19: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Same text shape as kind 0 with its own resource id.
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823138), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 20: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823093), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 21: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131820994), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 22: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Same icon and arguments as kind 13, so kinds 13 and 22 render the same element.
               TextLabelComponents.icon(TerminalUtils2.getVerticalSplitIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 23: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // Kinds 23, 25 and 28 differ from the other null-label icon branches only in where
               // the vector comes from.
               TextLabelComponents.icon(UiUtils.getSaveIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 24: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823125), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 25: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextLabelComponents.icon(lg7.m(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 26: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823135), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 27: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextComposable.text(NetworkUtils.getStringResource(impl, 2131823204), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 0, 0, 262142);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         case 28: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               // The last explicit kind; any value above it goes to the default branch.
               TextLabelComponents.icon(DelayKt2.getIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
         // Handles every kind outside 0 to 28, including negative bytes, and draws the Globals
         // icon with the standard icon arguments.
         default: {
            Composer composer = (Composer)composerObject;
            int flags = (Integer)flagsObject;
            boolean changed = (flags & 3) != 2;
            Composer impl = (Composer)composer;
            if(impl.shouldExecute(changed, flags & 1)) {
               TextLabelComponents.icon(Globals.getIcon(), null, DimensionUtils.size(modifier, 16.0F), 0L, impl, 432, 8);
            } else {
               impl.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
