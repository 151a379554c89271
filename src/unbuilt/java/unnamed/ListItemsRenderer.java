/*
 * Composable content lambda with two layouts, chosen by the constructor that built it and stored
 * in mode. Mode 0 builds a menu: two fixed entries, one entry per KeyRecord and, when items holds
 * more than one element, a divider and a final entry tied to keyId. Mode 1 builds a row with
 * move-up and move-down icon buttons for the item at index, followed by a text button for the
 * protocol. Each click handler is kept in the composer's remembered slots and rebuilt only when a
 * value it captured changes, so recompositions reuse the same handler objects.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListItemsRenderer implements TriFunction {
   /**
    * Either 0 or 1, set by the constructor; it decides how invoke casts source and handler.
    */
   public final byte mode;
   public final ResultCallback3 onChange;
   public final List items;
   public final int index;
   /**
    * Typed Object because it holds a ProtocolType2 in mode 1 and the records list in mode 0;
    * handler likewise holds a Function2 or a KeyIdentifier.
    */
   public final Object source;
   public final Object handler;
   public final MutableState state;

   /**
    * Mode 1: a reorder row for the item at index within items.
    */
   public ListItemsRenderer(ResultCallback3 onChange, ProtocolType2 protocol, int index, Function2 handler, List items, MutableState state) {
      this.mode = 1;
      this.onChange = onChange;
      this.source = protocol;
      this.index = index;
      this.handler = handler;
      this.items = items;
      this.state = state;
   }

   /**
    * Mode 0: a menu whose per-record entries come from records and whose last entry uses keyId.
    */
   public ListItemsRenderer(ResultCallback3 onChange, List items, int index, List records, KeyIdentifier keyId, MutableState state) {
      this.mode = 0;
      this.onChange = onChange;
      this.items = items;
      this.index = index;
      this.source = records;
      this.handler = keyId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      byte selector = this.mode;
      Unit unit = Unit.INSTANCE;
      Object emptySlot = ComposerEmptySlot.EMPTY;
      Object handlerArg = this.handler;
      Object sourceArg = this.source;
      switch(selector) {
      case 0: {
         Iterable records = (List)sourceArg;
         KeyIdentifier keyId = (KeyIdentifier)handlerArg;
         KeyArgument scope = (KeyArgument)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         scope.getClass();
         // skip composition unless the change flags require it
         boolean shouldRun = (changed & 17) != 16;
         int forceFlag = changed & 1;
         Composer composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            ComposableLambda firstLabel = PropertyKeys.FIRST_ENTRY_LABEL;
            ResultCallback3 callback = this.onChange;
            boolean callbackChanged = composerImpl.changed(callback);
            List itemList = this.items;
            // The checks are joined with | rather than ||, so every changed call runs on each
            // composition. Each call reads and writes a composer slot, and skipping some would
            // shift the slots that later reads expect.
            boolean listChanged = callbackChanged | composerImpl.changedInstance(itemList);
            int position = this.index;
            boolean firstInvalid = listChanged | composerImpl.changed(position);
            Object firstAction = composerImpl.rememberedValue();
            MutableState itemState = this.state;
            // A fresh handler is made when an input changed or the slot is still empty on first
            // composition; otherwise the remembered one is reused.
            if (firstInvalid || firstAction == emptySlot) {
               firstAction = new StateUpdateAction(itemList, position, callback, itemState, (byte)0);
               composerImpl.updateRememberedValue(firstAction);
            }

            ComposeWidgets.menuItem(firstLabel, (ValueProducer)firstAction, null, null, null, false, null, null, composerImpl, 6, 508);
            ComposableLambda secondLabel = PropertyKeys.SECOND_ENTRY_LABEL;
            boolean secondInvalid = composerImpl.changed(callback) | composerImpl.changedInstance(itemList) | composerImpl.changed(position);
            Object secondAction = composerImpl.rememberedValue();
            if (secondInvalid || secondAction == emptySlot) {
               // Same inputs as the first entry; only the trailing byte 1 sets this action apart
               // from the first one.
               secondAction = new StateUpdateAction(itemList, position, callback, itemState, (byte)1);
               composerImpl.updateRememberedValue(secondAction);
            }

            ComposeWidgets.menuItem(secondLabel, (ValueProducer)secondAction, null, null, null, false, null, null, composerImpl, 6, 508);
            // The per-record entries sit in their own group, so a change in the number of records
            // stays inside it.
            composerImpl.startReplaceableGroup(-1628085150);
            for (Object item : records) {
               KeyRecord record = (KeyRecord)item;
               ComposableLambda recordLabel = CoroutineLauncher.composableLambda(-695076476, new SizedValueHolder(record, (byte)1), composerImpl);
               // The record itself is also an input here, so each entry's handler is rebuilt when
               // its record changes.
               boolean recordInvalid = composerImpl.changed(callback) | composerImpl.changedInstance(itemList) | composerImpl.changed(position) | composerImpl.changedInstance(record);
               Object recordAction = composerImpl.rememberedValue();
               if (recordInvalid || recordAction == emptySlot) {
                  recordAction = new WidgetWorker(itemList, position, record, callback, itemState, (byte)0);
                  composerImpl.updateRememberedValue(recordAction);
               }

               ComposeWidgets.menuItem(recordLabel, (ValueProducer)recordAction, null, null, null, false, null, null, composerImpl, 6, 508);
            }

            composerImpl.endReplaceableGroup();
            // Both branches open a group, with different keys, so the slots after this point stay
            // aligned when items grows past one element or shrinks back. With a single item only
            // the empty group is emitted, and neither the divider nor the last entry appears.
            if (itemList.size() > 1) {
               composerImpl.startReplaceableGroup(1069725885);
               IconSourceD.divider(null, 0.0F, 0L, composerImpl, 0, 7);
               ComposableLambda lastLabel = PropertyKeys.LAST_ENTRY_LABEL;
               // This handler depends only on the callback and keyId, not on position or items.
               boolean lastInvalid = composerImpl.changed(callback) | composerImpl.changedInstance(keyId);
               Object lastAction = composerImpl.rememberedValue();
               if (lastInvalid || lastAction == emptySlot) {
                  lastAction = new SuspendBlockHolder((byte)10, itemState, keyId, callback);
                  composerImpl.updateRememberedValue(lastAction);
               }

               ComposeWidgets.menuItem(lastLabel, (ValueProducer)lastAction, null, null, null, false, null, null, composerImpl, 6, 508);
               composerImpl.endReplaceableGroup();
            } else {
               composerImpl.startReplaceableGroup(1070182360);
               composerImpl.endReplaceableGroup();
            }
         } else {
            // When shouldExecute declines, the composer jumps past this group's recorded slots and
            // keeps the previous output.
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         ProtocolType2 protocol = (ProtocolType2)sourceArg;
         Function2 toolHandler = (Function2)handlerArg;
         KeyArgument scope = (KeyArgument)scopeArg;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         scope.getClass();
         // skip composition unless the change flags require it
         boolean shouldRun = (changed & 17) != 16;
         int forceFlag = changed & 1;
         Composer composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            Modifier units = ComposeUnits.INSTANCE;
            Modifier rowModifier = MailScreensKt.paddingEachSide(units, 4.0F, 0.0F, 2);
            Alignment alignment = ComposeKeys.ROW_ALIGNMENT;
            RowLayoutSpec layoutSpec = ScrollTransformers.rowPolicy(Spacings.ROW_SPACING, alignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.contextToken);
            CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
            Modifier appliedModifier = Broadcast.applyModifier(composerImpl, rowModifier);
            CommonDefaults.DEFAULT.getClass();
            composerImpl.startDefaults();
            // First composition creates the row node and recomposition reuses the existing one.
            // Either way the emits below fill it, and the endNode further down must close it.
            if (composerImpl.getInserting()) {
               composerImpl.createNode(LayoutNode2.CONSTRUCTOR);
            } else {
               composerImpl.useNode();
            }

            ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, layoutSpec);
            ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
            Integer boxedHash = keyHash;
            ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, boxedHash);
            ComposePreviewContent.emitUnit(composerImpl);
            ComposePreviewContent.emitValue(composerImpl, ComposeKeys.layoutAlignStart, appliedModifier);
            int position = this.index;
            // Moving up is disabled for the first item and moving down for the last. With three
            // items, index 0 disables up, and index 2 disables down because 2 < 3 - 1 is false.
            boolean canMoveUp = position > 0;
            Modifier upModifier = DimensionUtils.withSize(units, 36.0F);
            boolean upInvalid = composerImpl.changed(toolHandler) | composerImpl.changed(position);
            Object upAction = composerImpl.rememberedValue();
            MutableState itemState = this.state;
            if (upInvalid || upAction == emptySlot) {
               // The same ItemHolder type serves both buttons; byte 0 here and byte 1 below tell
               // them apart.
               upAction = new ItemHolder(toolHandler, position, itemState, (byte)0);
               composerImpl.updateRememberedValue(upAction);
            }

            CheckBoxes.iconButton((ValueProducer)upAction, upModifier, canMoveUp, null, null, IconSourceD.UP_ICON, composerImpl, 1572912, 56);
            boolean canMoveDown = position < this.items.size() - 1;
            Modifier downModifier = DimensionUtils.withSize(units, 36.0F);
            boolean downInvalid = composerImpl.changed(toolHandler) | composerImpl.changed(position);
            Object downAction = composerImpl.rememberedValue();
            if (downInvalid || downAction == emptySlot) {
               downAction = new ItemHolder(toolHandler, position, itemState, (byte)1);
               composerImpl.updateRememberedValue(downAction);
            }

            CheckBoxes.iconButton((ValueProducer)downAction, downModifier, canMoveDown, null, null, IconSourceD.DOWN_ICON, composerImpl, 1572912, 56);
            // Closes the row, so the text button below is emitted outside the row node.
            composerImpl.endNode();
            ResultCallback3 callback = this.onChange;
            boolean buttonInvalid = composerImpl.changed(callback) | composerImpl.changedInstance(protocol);
            Object buttonAction = composerImpl.rememberedValue();
            if (buttonInvalid || buttonAction == emptySlot) {
               // Rebuilt when the callback or the protocol instance changes, not when position
               // does.
               buttonAction = new SuspendBlockHolder((byte)23, itemState, callback, protocol);
               composerImpl.updateRememberedValue(buttonAction);
            }

            ValueProducer onClick = (ValueProducer)buttonAction;
            PaddingValues defaultPadding = ContentPadding.DEFAULT_PADDING;
            ContextUtils.textButton(onClick, null, false, null, ContentPadding.colorsFor(ColorValue.of(composerImpl, ColorKey.LOCAL).accent, composerImpl), null, IconSourceD.BUTTON_CONTENT, composerImpl, 805306368, 494);
         } else {
            composerImpl.skipToGroupEnd();
         }

         return unit;
      }
      }
   }
}
