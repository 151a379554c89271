/*
 * Adapts one target object to a pointer-input handler; classId chooses which gesture routine runs
 * in the pointer scope and what type target is cast to. Each branch starts a suspending call with
 * the caller's continuation. It returns COROUTINE_SUSPENDED while that call is still running and
 * Unit once it has finished.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputAdapter implements PointerInputEventHandler {
   public final byte classId;
   /**
    * Its type depends on classId; a wrong pairing fails with ClassCastException only when invoke
    * runs.
    */
   public final Object target;

   public PointerInputAdapter(Object target, byte classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation completion) {
      Object result;
      byte id = this.classId;
      Object unit = UnitHolder.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(id) {
         case 0:
            // Cases 0, 6 and 7 all run a gesture block through AndroidHelpers.runWithContext, each
            // with a different host.
            result = AndroidHelpers.runWithContext(scope, new PointerGestureBlock((GestureHandlerHost)this.target, null, (byte)0), completion);
            return result == suspended ? result : unit;
         case 1:
            // BridgeCoroutine gets the pointer scope as well as the target and runs through
            // CommonUtils.withScope.
            result = CommonUtils.withScope(new BridgeCoroutine(scope, (LazyIntValue)this.target, null, (byte)4), completion);
            return result == suspended ? result : unit;
         case 2:
            PointerEventBlock block = new PointerEventBlock((Function1)this.target, null, (byte)1);
            // Here the scope must also be a PointerInputSession, since it is cast directly.
            result = ((PointerInputSession)scope).awaitPointerEvents(block, completion);
            return result == suspended ? result : unit;
         case 3:
            // The target state's value is read once, when the handler starts.
            result = TerminalUtils.launchInScope(scope, (GestureTarget)((SessionState2)this.target).targetState.getValue(), null, completion);
            return result == suspended ? result : unit;
         case 4:
            GestureConfig config = (GestureConfig)this.target;
            // Cases 3, 4 and 8 share TerminalUtils.launchInScope and differ only in where target
            // and options come from; case 3 passes null options.
            result = TerminalUtils.launchInScope(scope, config.target, config.options, completion);
            return result == suspended ? result : unit;
         case 5:
            SliderState slider = (SliderState)this.target;
            // The slider branch passes both a drag block and an updater, while the default branch
            // passes only a StateSetter, with a different last argument.
            result = GestureDetectors.detect(scope, null, new SliderDragBlock(slider, null), new SliderStateUpdater(slider, (byte)2), completion, 3);
            return result == suspended ? result : unit;
         case 6:
            result = AndroidHelpers.runWithContext(scope, new TapGestureBlock((TapHandlerHost)this.target, null, (byte)2), completion);
            return result == suspended ? result : unit;
         case 7:
            // Wraps the anchor's tryShowContextMenu as a one-argument callback that the gesture
            // block can call.
            ReceiverCallback callback = new ReceiverCallback(1, (PopupAnchor)this.target, PopupAnchor.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, (byte)20);
            result = AndroidHelpers.runWithContext(scope, new PointerGestureBlock(callback, null, (byte)1), completion);
            if (result != suspended) {
               result = unit;
            }

            return result == suspended ? result : unit;
         case 8:
            TextFieldSelectionManager mapState = (TextFieldSelectionManager)this.target;
            result = TerminalUtils.launchInScope(scope, mapState.gestureTarget, mapState.gestureOptions, completion);
            return result == suspended ? result : unit;
         // Every id outside 0 to 8 lands here, so target must then be a MutableState.
         default:
            MutableState state = (MutableState)this.target;
            result = GestureDetectors.detect(scope, null, null, new StateSetter(state, (byte)26), completion, 7);
            return result == suspended ? result : unit;
      }
   }
}
