/*
 * Six small state actions run as coroutine bodies, chosen by kind. Kind 0 clears a string state to
 * the empty string. Kinds 1 to 4 null out a String state when it holds a value. Kind 5 reads an
 * ItemUpdate from the state, maps it to a mode number and passes it to Dispatcher.dispatch. As
 * with the other coroutine bodies, invoke runs the body once on a copy from create, and nothing
 * suspends.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.lang.ref.WeakReference;

import sh.haven.app.MainActivity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

/**
 * kind picks the action; the wrapped state is the only data a copy carries.
 */
public final class ClearStateCoroutine2 extends ContinuationImpl3 implements Function2 {
   public final byte kind;
   public final MutableState state;

   public ClearStateCoroutine2(MutableState state, Continuation completion, byte kind) {
      super(2, completion);
      this.kind = kind;
      this.state = state;
   }

   /**
    * value is ignored, because copies keep only state and kind.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState state = this.state;
      switch(this.kind) {
      case 0:
         return new ClearStateCoroutine2(state, completion, (byte)0);
      case 1:
         return new ClearStateCoroutine2(state, completion, (byte)1);
      case 2:
         return new ClearStateCoroutine2(state, completion, (byte)2);
      case 3:
         return new ClearStateCoroutine2(state, completion, (byte)3);
      case 4:
         return new ClearStateCoroutine2(state, completion, (byte)4);
      default:
         return new ClearStateCoroutine2(state, completion, (byte)5);
      }
   }

   /**
    * Each branch runs the same action on a fresh copy and returns Unit, since create already
    * copies this.kind.
    */
   @Override
   public final Object invoke(Object scope, Object completion) {
      UnitHolder unit = UnitHolder.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch(this.kind) {
      case 0:
         ((ClearStateCoroutine2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
         return unit;
      case 1:
         ((ClearStateCoroutine2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
         return unit;
      case 2:
         ((ClearStateCoroutine2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
         return unit;
      case 3:
         ((ClearStateCoroutine2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
         return unit;
      case 4:
         ((ClearStateCoroutine2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
         return unit;
      default:
         ((ClearStateCoroutine2)this.create(coroutineScope, continuation)).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      MutableState current;
      switch(this.kind) {
      case 0:
         // result is checked before the state is touched, so an exception raised here leaves the
         // state as it was.
         AppUtils2.throwIfError(result);
         this.state.setValue("");
         return UnitHolder.INSTANCE;
      case 1:
         AppUtils2.throwIfError(result);
         current = this.state;
         // The cast assumes a String value, so any other type throws ClassCastException. The write
         // happens only when a value is present, so an already cleared state is not written again.
         if((String)current.getValue() != null) {
            current.setValue(null);
         }

         return UnitHolder.INSTANCE;
      case 2:
         AppUtils2.throwIfError(result);
         current = this.state;
         if((String)current.getValue() != null) {
            current.setValue(null);
         }

         return UnitHolder.INSTANCE;
      case 3:
         AppUtils2.throwIfError(result);
         current = this.state;
         if((String)current.getValue() != null) {
            current.setValue(null);
         }

         return UnitHolder.INSTANCE;
      case 4:
         AppUtils2.throwIfError(result);
         current = this.state;
         if((String)current.getValue() != null) {
            current.setValue(null);
         }

         return UnitHolder.INSTANCE;
      default:
         AppUtils2.throwIfError(result);
         MutableState holder = this.state;
         WeakReference activityRef = MainActivity.activityRef;
         ItemUpdate selected = (ItemUpdate)holder.getValue();
         // A null state value throws NullPointerException here. Ordinal 0 maps to mode -1, 1 to 1
         // and 2 to 2; for example, the third constant dispatches mode 2.
         int ordinal = selected.ordinal();
         int mode;
         switch(ordinal) {
         case 0:
            mode = -1;
            break;
         case 1:
            mode = 1;
            break;
         case 2:
            mode = 2;
            break;
         default:
            // Any ordinal past 2 goes to Unreachable.fail, and the null return is reached only if
            // fail returns.
            Unreachable.fail();
            return null;
         }

         // Dispatches the mode without waiting on anything, then completes with Unit.
         Dispatcher.dispatch(mode);
         return UnitHolder.INSTANCE;
      }
   }
}
