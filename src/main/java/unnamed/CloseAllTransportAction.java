/*
 * Coroutine body that shuts down the Reticulum stack for a NativeReticulumTransport and then drops
 * the transport's instance reference. create makes a fresh copy bound to a new continuation,
 * invoke builds that copy and runs its body at once, and invokeSuspend does the work without
 * suspending.
 */
package unnamed;

import android.util.Log;

import network.reticulum.Reticulum;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class CloseAllTransportAction extends ContinuationImpl3 implements Function2 {
    /**
     * The transport whose instance field is cleared once stopping has been attempted.
     */
    public final NativeReticulumTransport transport;
  
    public CloseAllTransportAction(NativeReticulumTransport nativereticulumtransport, Continuation continuation) {
      super(2, continuation);
      this.transport = nativereticulumtransport;
    }
  
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new CloseAllTransportAction(this.transport, continuation);
    }
  
    @Override
    public final Object invoke(Object obj, Object obj2) {
      CloseAllTransportAction action = (CloseAllTransportAction) create((CoroutineScope) obj, (Continuation) obj2);
      UnitHolder unit = UnitHolder.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
    }
  
    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwIfError(obj);
      try {
        Reticulum.Companion.stop();
      } catch (Exception e) {
        Log.e("NativeReticulumTransport", "closeAll failed", e);
      }
      // Cleared even when stop threw, because the catch only logs, so later code sees no instance
      // either way.
      this.transport.instance = null;
      return UnitHolder.INSTANCE;
    }
  }
