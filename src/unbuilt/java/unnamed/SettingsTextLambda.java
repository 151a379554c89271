/*
 * Compose content lambda that emits one fixed settings element chosen by kind: a string-resource
 * text, a literal sample text, or an icon with or without a label drawn by
 * DividerComponent.drawTextLabel. Every branch first unpacks the composer and the changed bitmask,
 * then asks the composer whether to run. When it should not, the branch calls skipToGroupEnd, so
 * the output of the last run is kept. Each branch returns the shared UnitHolder instance, and kind
 * values outside 0 to 28 fall to the default text.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SettingsTextLambda implements Function2 {
  /**
   * Selects the branch in invoke and is fixed per instance, so one instance renders the same
   * element on every call.
   */
  public final byte kind;

    public SettingsTextLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte kind = this.kind;
        // Base modifier for sizes and padding; only cases 0, 17 and 23 derive modifiers from it.
        Modifier units = ComposeUnits.INSTANCE;
        
        // Returned from every branch as the lambda's result.
        UnitHolder unit = UnitHolder.INSTANCE;
        
        // each kind renders one fixed label or icon
        switch(kind) {
        case 1:
        {
            // A non-Composer argument throws ClassCastException, and a null changed value throws
            // NullPointerException on unboxing; every case repeats these steps.
            Composer composer = (Composer) composerObj;
            int changed = (Integer) changedObj;
            // Worked example: changed 2 or 6 gives changed & 3 equal to 2, so render is false and
            // the composer may skip. Changed 0 or 1 gives render true, and the element is emitted.
            boolean render = (changed & 3) != 2;
            // Only the lowest bit of changed is passed as the flags argument.
            if (composer.shouldExecute(render, changed & 1)) {
              // Plain resource text with every optional argument at its default. Cases 2, 3, 5, 7,
              // 10, 12, 14, 15, 18, 19, 21, 22, 24, 27 and the default use this same call with
              // other resource ids, so copy the trailing constant unchanged when adding one.
              Text.text(NetworkUtils.getStringResource(composer, 2131822950), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
              // Moves past the current group and keeps what it emitted on the last run.
              composer.skipToGroupEnd();
            }
         }
         return unit;
      case 3 :
      {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Same plain-text call as case 1 with a different resource id.
            Text.text(NetworkUtils.getStringResource(composer, 2131822788), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 2 :
      {
          Composer composer = (Composer) composerObj;
          int changed = (Integer) changedObj;
          boolean render = (changed & 3) != 2;
      
          if (composer.shouldExecute(render, changed & 1)) {
              // Same plain-text call, with its arguments laid out one per line.
              Text.text(
                  NetworkUtils.getStringResource(composer, 2131822787),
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
                  composer,
                  0,
                  0,
                  262142
              );
          } else {
              composer.skipToGroupEnd();
          }
      
          return unit;
      }
      case 4 :
      {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
                  // Sync icon followed by a resource label and no modifier. drawTextLabel gets 0
                  // as changed and 12 as its last argument, like cases 8 and 26.
                  DividerComponent.drawTextLabel(NetworkUtils.getSyncIcon(), NetworkUtils.getStringResource(composer, 2131822962), null, 0L, composer, 0, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 8 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Folder-open icon with a resource label, with the same argument pattern as case 4.
            DividerComponent.drawTextLabel(CommonUtils.getFolderOpenIcon(), NetworkUtils.getStringResource(composer, 2131822727), null, 0L, composer, 0, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      
      case 14 : {

    Composer composer = (Composer) composerObj;
    int changed = (Integer) changedObj;
  
    boolean render = (changed & 3) != 2;
  
    if (composer.shouldExecute(render, changed & 1)) {
      // Plain resource text; this case returns from inside each branch, with the same unit result
      // as the others.
      Text.text(NetworkUtils.getStringResource(composer, 2131822738),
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
          composer,
          0,
          0,
          262142);
      return unit;
    } else {
      composer.skipToGroupEnd();
      return unit;
    }
  }
      case 0 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Delete icon with a label and an 18 dp size modifier built from units. Passing a
            // modifier comes with changed 0x180 and last argument 8, instead of 0 and 12.
            DividerComponent.drawTextLabel(CommonUtils.getDeleteIcon(), NetworkUtils.getStringResource(composer, 2131820979), DimensionUtils.toDp(units, 18.0F), 0L, composer, 0x180, 8);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 5 :{
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text, same shape as case 1.
            Text.text(NetworkUtils.getStringResource(composer, 2131822831), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }

      case 6:
      {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Literal two-line sample pattern. The literal-text cases 6, 9, 11, 13 and 16 pass 6
            // as changed, where resource-text calls pass 0.
            Text.text("*.mp3\n*.flac", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }

      case 7 :
      {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822803), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }

      case 9 :{
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {

            // Literal two-line sample, same call shape as case 6.
            Text.text("*.tmp\nThumbs.db", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 10 :
        
        {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822856), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 11 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Literal size hint, same argument pattern as the other literal cases.
            Text.text("e.g. 1M", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 12 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822838), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }

      case 13 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Literal size hint with a larger unit than case 11, same call shape.
            Text.text("e.g. 1G", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 15 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822902), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 16 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Literal size hint, same call shape as cases 11 and 13.
            Text.text("e.g. 10M", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 17 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         // Unlike the single-call cases, this case opens its own layout node holding two children:
         // an icon with a label and an icon alone.
         if (composer.shouldExecute(render, changed & 1)) {

            ColorScheme2 verticalArrangement = ComposeKeys.center;
            Modifier modifier = DimensionUtils.toDp(units, 24.0F);
            // ScrollState from ScrollStateFactory.remember with the center arrangement; it is
            // handed to the node under layoutAlignEnd.
            ScrollState verticalState = ScrollStateFactory.remember(verticalArrangement, false);
            // Key hash and local map are read before the node opens, then stored on it.
            Integer keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Modifier resolved against the composer from the 24 dp base; it is stored on the node
            // last.
            Modifier applyModifier = Broadcast.applyModifier(composer, modifier);
            CommonDefaults.DEFAULT.getClass();
            composer.startDefaults();
            // The first composition builds the node from AlignmentSpec.CONSTRUCTOR, and later ones
            // reuse the existing node. Either way, the endNode call below must close it.
            if (composer.getInserting()) {
               composer.createNode(AlignmentSpec.CONSTRUCTOR);
            } else {
               composer.useNode();
            }

            // Values go to the opened node in this order, with emitUnit between the key hash and
            // the modifier.
            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignEnd, verticalState);

            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignCenter, localMap);

            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStretch, keyHash);

            ViewUtilsKt.emitUnit(composer);

            ViewUtilsKt.emitValue(composer, ComposeKeys.layoutAlignStart, applyModifier);

            // First child: icon with a resource label at 24 dp, with the same changed 0x180 and
            // last argument 8 as case 0.
            DividerComponent.drawTextLabel(Broadcast.getIcon(), NetworkUtils.getStringResource(composer, 2131822972), DimensionUtils.toDp(units, 24.0F), 0L, composer, 0x180, 8);

            // Second child: icon without a label, with padding built from a 14 dp base and the
            // color value read from LocalContentColor, passed with changed 432.
            DividerComponent.drawTextLabel(IconSourceD.createIcon(), null, MailScreensKt.paddingEachSideDefault(DimensionUtils.toDp(units, 14.0F), 0.0F, 2.0F, 0.0F, 0.0F, 13), ColorValue.of(composer, LocalContentColor.INSTANCE).value, composer, 432, 0);
            // Runs after both children so they end up inside the node opened above.
            composer.endNode();
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 18 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822932), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 19 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {

            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822928), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 20 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            
            // Play-arrow icon alone, with a null label and modifier and changed 0x30 with last
            // argument 12; cases 25 and 28 use the same pattern.
            DividerComponent.drawTextLabel(TerminalUtils.getPlayArrowIcon(), null, null, 0L, composer, 0x30, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 21 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) 
         {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822802), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 22 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822800), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 23 :
      {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Styled text that, unlike the plain cases, passes the following explicitly: padding
            // of 6 horizontal and 2 vertical, the LocalContentColor color and the LocalTextStyle
            // style. It uses changed 48 and a different trailing constant.
            String label = NetworkUtils.getStringResource(composer, 2131822731);
            Modifier padding = MailScreensKt.paddingHorizontalVertical(units, 6.0F, 2.0F);
            TextStyle style = TextStyleHolder.of(composer, LocalTextStyle.INSTANCE).textStyle;
            Text.text(label, padding, ColorValue.of(composer, LocalContentColor.INSTANCE).color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 24 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822935), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 25 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {

            // Icon alone, same argument pattern as case 20.
            DividerComponent.drawTextLabel(ContextsKt.getIcon(), null, null, 0L, composer, 0x30, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 26 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Icon with a resource label and no modifier, same pattern as case 4.
            DividerComponent.drawTextLabel(IconLibrary.getIcon(), NetworkUtils.getStringResource(composer, 2131822971), null, 0L, composer, 0, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 27 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            // Plain resource text.
            Text.text(NetworkUtils.getStringResource(composer, 2131822889), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 28 : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {

            // Icon alone, same argument pattern as case 20.
            DividerComponent.drawTextLabel(BodyFactory.getIcon(), null, null, 0L, composer, 0x30, 12);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      // Reached for any kind outside 0 to 28, including negative byte values, and shows one more
      // resource text.
      default : {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         boolean render = (changed & 3) != 2;
         if (composer.shouldExecute(render, changed & 1)) {
            Text.text(NetworkUtils.getStringResource(composer, 2131822874), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
        }
    }
}
