package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.foundation.layout.Arrangement;

public final class SearchFieldContent implements Function2 {
   public final ColorValues color;
   public final CommandSession session;
   public final int index;
   public final int activeIndex;
   public final boolean highlight;
   public final ValueHolder5 query;
   public final ValueHolder5 flag;

   public SearchFieldContent(ColorValues color, CommandSession session, int index, int activeIndex, boolean highlight, MutableState query, ValueHolder5 flag) {
      this.color = color;
      this.session = session;
      this.index = index;
      this.activeIndex = activeIndex;
      this.highlight = highlight;
      this.query = query;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      int changed = (Integer)changedObject;
      // shouldRender is false only when the low two bits of changed equal 2; forceFlag is bit 0.
      boolean shouldRender = (changed & 3) != 2;
      int forceFlag = changed & 1;
      Composer composerImpl = (Composer)composer;
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         MeasurePolicy layoutPolicy = ModifierFactory.create(Arrangement.INSTANCE.getStart(), ComposeKeys.centerStart, composerImpl, 48);
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier base = ComposeUnits.INSTANCE;
         Modifier modifier = Broadcast.modifierFor(composerImpl, base);
         CommonDefaults.DEFAULT.getClass();
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(AlignmentSpec.NODE_FACTORY);
         } else {
            composerImpl.useNode();
         }

         ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, layoutPolicy);
         ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localMap);
         Integer boxedKeyHash = keyHash;
         ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, boxedKeyHash);
         ViewUtilsKt.emitUnit(composerImpl);
         ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, modifier);
         ColorValues color = this.color;
         if (color != null) {
            // The two branches use different integer keys, so the swatch group and the empty group
            // are told apart; the swatch is drawn only for a non-null color.
            composerImpl.startReplaceGroup(1578876513);
            long colorValue = color.value;
            ColorSwatch.show(CoroutineScopeProvider.background(BaseValues.withSize(MailScreensKt.paddingEachSideDefault(base, 0.0F, 0.0F, 8.0F, 0.0F, 11), 8.0F), colorValue, CornerSizes.defaultCorners), composerImpl, 0);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(1578876512);
            composerImpl.endReplaceGroup();
         }

         // The title depends on the current query and flag values, and the description is derived
         // from the title and the session suffix.
         String title = TextHelper.pickNonBlank((String)this.query.getValue(), this.session.primary, this.session.secondary, (Boolean)this.flag.getValue());
         String description = TextHelper.trimIfDifferent(title, this.session.suffix);
         TextStyle textStyle = (TextStyle)composerImpl.consume(TextComposable.LocalTextStyle);
         // Selection wins over highlight. The role is null when the row is neither active nor
         // highlighted.
         TextRole role = this.index == this.activeIndex ? TextRole.SELECTED : (this.highlight ? TextRole.HIGHLIGHTED : null);
         TerminalScreenUtils.ShowTitledText(title, description, null, false, role, textStyle, composerImpl, 3072, 4);
         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
