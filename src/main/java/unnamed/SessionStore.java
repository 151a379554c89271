package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class SessionStore {

   public final Mutex mutex = MutexKt.Mutex(false);
   public final AtomicReference pending = new AtomicReference(null);
   /** The app windows registered as desktop sessions (registerAppSession), by session id. */
   public final ConcurrentHashMap<String, AppWindowSession> appSessions = new ConcurrentHashMap<>();
   /** The registered app windows as a flow (registerAppSession sets it), which the desktop view model shows. */
   public final MutableStateFlow<Map<String, AppWindowSession>> registeredAppSessions = StateFlowKt.MutableStateFlow(Map.of());

   /**
    * Passes the store and function1 to a TaskContinuation, run through CommonUtils.withScope with
    * the caller's continuation.
    */
   public static Object executeSuspending(SessionStore sessionStore, ResultCallback3 function1, Continuation continuation) {
      return CommonUtils.withScope(
            new TaskContinuation(sessionStore, function1, null, (byte) 10), continuation);
   }
}
