package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class SessionStore {

   public final h35 mutex = new h35();
   public final AtomicReference pending = new AtomicReference(null);
   /** The app windows registered as desktop sessions (registerAppSession), by session id. */
   public final ConcurrentHashMap<String, AppWindowSession> appSessions = new ConcurrentHashMap<>();

   /**
    * Passes the store and function1 to a TaskContinuation, run through CommonUtils.withScope with
    * the caller's continuation.
    */
   public static Object executeSuspending(SessionStore sessionStore, ResultCallback3 function1, Continuation continuation) {
      return CommonUtils.withScope(
            new TaskContinuation(sessionStore, function1, null, (byte) 10), continuation);
   }
}
