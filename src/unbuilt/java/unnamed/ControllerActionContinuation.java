/*
 * Runs one of four actions on a TextFieldSelectionManager as a suspend lambda chosen by classId: 0
 * clears active, 1 calls refresh, 2 calls update with the current active value, and any other id
 * calls reset. invoke makes a fresh instance with the caller's continuation and runs its body
 * right away. None of the bodies suspends, and invoke returns Unit whatever the body returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class ControllerActionContinuation extends ContinuationImpl3 implements Function1 {
   public final byte classId;
   public final TextFieldSelectionManager controller;

   public ControllerActionContinuation(TextFieldSelectionManager controller, Continuation completion, byte classId) {
      super(1, completion);
      this.classId = classId;
      this.controller = controller;
   }

   @Override
   public final Continuation create(Continuation completion) {
      byte id = this.classId;
      Continuation created = switch(id){
         case 0 -> new ControllerActionContinuation(this.controller, completion, (byte)0);
         case 1 -> new ControllerActionContinuation(this.controller, completion, (byte)1);
         case 2 -> new ControllerActionContinuation(this.controller, completion, (byte)2);
         // Ids outside 0 to 2 become 3 in the copy; invokeSuspend sends both to reset, e.g. id 5
         // resets just like 3.
         default -> new ControllerActionContinuation(this.controller, completion, (byte)3);
      };
      return created;
   }

   @Override
   public final Object invoke(Object arg) {
      byte id = this.classId;
      UnitHolder unit = UnitHolder.INSTANCE;
      Continuation completion = (Continuation)arg;
      switch(id){
         case 0:
            // What invokeSuspend returns is discarded, as every body finishes without suspending.
            arg = this.create(completion);
            ((ControllerActionContinuation)arg).invokeSuspend(unit);
            break;
         case 1:
            arg = this.create(completion);
            ((ControllerActionContinuation)arg).invokeSuspend(unit);
            break;
         case 2:
            arg = this.create(completion);
            ((ControllerActionContinuation)arg).invokeSuspend(unit);
            break;
         default:
            arg = this.create(completion);
            ((ControllerActionContinuation)arg).invokeSuspend(unit);
      }

      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte id = this.classId;
      UnitHolder unit = UnitHolder.INSTANCE;
      TextFieldSelectionManager state = this.controller;
      switch(id){
         case 0:
            // Each branch first rethrows a failure carried in result before touching the manager.
            AppUtils2.throwIfError(result);
            state.active = false;
            break;
         case 1:
            AppUtils2.throwIfError(result);
            state.refresh();
            break;
         case 2:
            AppUtils2.throwIfError(result);
            // Feeds the manager's own active flag back into update.
            state.update(state.active);
            break;
         default:
            AppUtils2.throwIfError(result);
            state.reset();
      }

      return unit;
   }
}
