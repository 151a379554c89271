/*
 * Holds two untyped objects and implements several single-method interfaces, each of which casts
 * them to a different pair of types; a method whose casts don't match the stored objects throws
 * ClassCastException. advance moves a view state toward its target, deliver reacts to pointer
 * events over an editor, create forwards to a primitive registry, and handleResult triggers a
 * loading panel when a filter allows it.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.crypto.tink.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;

public final class CompositeHandler implements ResultHandler, ResultCallback2, KeyFunctionsMarker, PrimitiveWrapper.PrimitiveFactory {
   public final Object target;
   public final Object action;

   public CompositeHandler(Object target, Object action) {
      this.target = target;
      this.action = action;
   }

   @Override
   public boolean advance() {
      ViewState3 state = (ViewState3)this.target;
      FrameWindow window = (FrameWindow)this.action;
      // Once finished is set, later calls return true without touching the state or the window.
      boolean finished = state.finished;
      if (!finished) {
         state.update();
         long time = window.time = FrameWindow.resolve(state.clock, window.time);
         // The flag is stored and returned in one step, and stepTo returning false marks the state
         // finished.
         return state.finished = !state.stepTo(state.targetState, time + window.delta);
      }

      return finished;
   }

   @Override
   public void deliver(MenuBase event) {
      DialogState dialog = (DialogState)this.target;
      TaskDispatcher task = (TaskDispatcher)this.action;
      MotionEventAction motionAction = (MotionEventAction)event;
      EditorView editor = dialog.editor;
      // With hover tooltips disabled, every event is ignored.
      if (editor.isHoverTooltipEnabled()) {
         MotionEvent motionEvent = motionAction.event;
         switch (motionEvent.getAction()) {
            case 7:
               // While the dialog is pinned, pointer moves change nothing.
               if (dialog.pinned) {
                  return;
               }

               if (editor.isInsideText(motionEvent.getX(), motionEvent.getY())) {
                  // only react once the pointer has moved far enough from the last anchor
                  if (Math.abs(motionEvent.getX() - ((Number)dialog.anchor.first).floatValue()) > 20.0F
                        || Math.abs(motionEvent.getY() - ((Number)dialog.anchor.second).floatValue()) > 20.0F) {
                     // Example: with the anchor at (100, 50), a pointer at (115, 72) has moved
                     // only 15 on x but 22 on y, so the hover is updated.
                     DialogState.updateHover(dialog, motionAction);
                     long position = editor.getLineColumnAt(motionEvent.getX(), motionEvent.getY());
                     // getLineColumnAt packs the line in the high 32 bits and the column in the
                     // low 32, and they are split here to look up the character position.
                     dialog.hoverTarget = editor.getText().getIndexer().getCharPosition((int)(position >> 32), (int)(position & 4294967295L));
                     DialogState.reschedule(dialog, task);
                  }
               } else {
                  // Moving outside the text clears the target and still reschedules the task.
                  dialog.hoverTarget = null;
                  DialogState.reschedule(dialog, task);
               }

               return;
            case 9:
               // This action cancels any pending task before recording the hover.
               editor.removeCallbacks(task);
               boolean enabled = dialog.settings.enabled;
               DialogState.updateHover(dialog, motionAction);
               return;
            case 10:
               dialog.hoverTarget = null;
               // The target is cleared even when the dialog is pinned, but the task is rescheduled
               // and the hover updated only when it is not pinned.
               if (dialog.pinned) {
                  return;
               }

               DialogState.reschedule(dialog, task);
               DialogState.updateHover(dialog, motionAction);
               return;
         }
      }

   }

   @Override
   public Object create(KeysetHandleInterface.Entry entry) {
      return PrimitiveRegistry.a((PrimitiveRegistry)this.target, (PrimitiveWrapper)this.action, entry);
   }

   @Override
   public void handleResult(MenuBase event, EventPhase phase) {
      LoadingPanel panel = (LoadingPanel)this.target;
      ResultCallback3 filter = (ResultCallback3)this.action;
      // A null filter lets every result through. Otherwise the panel fires only when the filter
      // returns true, and a non-Boolean return throws ClassCastException.
      if (filter == null || (Boolean)filter.invoke(event)) {
         panel.trigger();
      }

   }
}
