package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class SendInputCoroutine extends ContinuationImpl3 implements Function2 {
   public final int mode;
   public final int modeValue;
   public final byte keyCode;
   public final StateHolder4 holder;

   public SendInputCoroutine(StateHolder4 holder, int mode, int modeValue, int keyCode, Continuation completion) {
      super(2, completion);
      this.holder = holder;
      this.mode = mode;
      this.modeValue = modeValue;
      // Stored as a byte, so codes above 127 wrap negative: 200 becomes -56.
      this.keyCode = (byte)keyCode;
   }

   @Override
   public final Continuation create(Object input, Continuation completion) {
      return new SendInputCoroutine(this.holder, this.mode, this.modeValue, this.keyCode, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body directly on a fresh copy and always returns Unit, whatever invokeSuspend
      // returns.
      SendInputCoroutine coroutine = (SendInputCoroutine)this.create((CoroutineScope)scope, (Continuation)completion);
      UnitHolder unit = UnitHolder.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure carried in the resume value before any input is sent.
      AppUtils2.throwIfError(result);
      ModeController controller = this.holder.controller;
      // The controller is read again before each step, and a null controller skips that step
      // silently.
      if (controller != null) {
         controller.setMode(this.mode, this.modeValue);
      }

      ModeController keyTarget = this.holder.controller;
      if (keyTarget != null) {
         byte code = this.keyCode;
         // Press, then release
         keyTarget.sendKey(code, true);
         keyTarget.sendKey(code, false);
      }

      return UnitHolder.INSTANCE;
   }
}
