/*
 * Drives dragging of the cursor handle for a text field selection manager. onData starts a drag at
 * the handle's position. onWindowUpdate adds up movement and moves a collapsed selection to the
 * text offset under the drag point. onOpen and onClose clear the dragging handle and drag
 * position. All drag state lives on the shared manager: dragStart, dragTotal, the drag position
 * and previousSelection.
 */
package unnamed;

import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class SelectionDragListener implements StreamCallbacks {
   public final TextFieldSelectionManager editor;

   public SelectionDragListener(TextFieldSelectionManager editor) {
      this.editor = editor;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onData(long position, TextSpec event) {
      TextFieldSelectionManager manager = this.editor;
      // The incoming position is replaced by the cursor handle's own adjusted position, which is
      // then translated through the layout.
      position = TableDefinition.adjust(manager.handlePosition(true));
      TextLayoutHolder state = manager.textState;
      // With no text state or layout yet, nothing is set, so no drag starts.
      if (state != null) {
         BoundsMapper layout = state.layoutResult();
         if (layout != null) {
            position = layout.translate(position);
            manager.dragStart = position;
            manager.setDragPosition(new Offset(position));
            // dragTotal is reset so that later deltas add up from the new start.
            manager.dragTotal = 0L;
            manager.setDraggingHandle(SelectionAnchor.Cursor);
            manager.updateFloatingToolbar(false);
         }
      }
   }

   @Override
   public void onOpen() {
      TextFieldSelectionManager manager = this.editor;
      manager.setDraggingHandle(null);
      manager.setDragPosition(null);
   }

   @Override
   public void onClose() {
      TextFieldSelectionManager manager = this.editor;
      manager.setDraggingHandle(null);
      manager.setDragPosition(null);
   }

   @Override
   public void onWindowUpdate(long delta) {
      TextFieldSelectionManager manager = this.editor;
      // dragTotal grows even when no layout is present, so earlier movement still counts once a
      // layout appears.
      manager.dragTotal = Offset.plus(manager.dragTotal, delta);
      TextLayoutHolder state = manager.textState;
      if (state != null) {
         BoundsMapper layout = state.layoutResult();
         if (layout != null) {
            // The new point is dragStart plus dragTotal; for example, a start at (10, 40) with a
            // total of (5, 0) gives (15, 40).
            delta = Offset.plus(manager.dragStart, manager.dragTotal);
            manager.setDragPosition(new Offset(delta));
            OffsetMapping mapping = manager.offsetMapping;
            Offset dragPosition = manager.dragPosition();
            dragPosition.getClass();
            // The layout offset at that point is mapped back to the original text and made into
            // the collapsed range (offset, offset).
            int offset = mapping.transformedToOriginal(layout.offsetAt(dragPosition.a, true));
            delta = FilledIconCache.range(offset, offset);
            // Only a changed selection triggers haptic feedback (when there is no state or touch
            // mode is on) and an onValueChange with the same text and the new range, which
            // previousSelection then records.
            if (!SelectionEquality.same(delta, manager.currentValue().selection)) {
               TextLayoutHolder currentState = manager.textState;
               if (currentState == null || (Boolean)currentState.touchModeState.getValue()) {
                  FeedbackPerformer feedback = manager.hapticFeedback;
                  if (feedback != null) {
                     ((ViewFeedbackPerformer)feedback).perform(9);
                  }
               }

               manager.onValueChange.invoke(TextFieldSelectionManager.createValue(manager.currentValue().text, delta));
               manager.previousSelection = new SelectionEquality(delta);
            }
         }
      }
   }

   @Override
   public void onCancel() {
   }
}
