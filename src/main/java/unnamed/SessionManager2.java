/*
 * Keeps the sessions as an immutable map from session id to SessionState9 inside a
 * MutableStateFlow, so observers of sessionsFlow see whole snapshots. Each of addSession,
 * removeSession and updateState reads the current map, builds a new one and retries compareAndSet
 * until no other writer got in between. Readers filter a single snapshot without locking. Removal
 * hands the removed session to a one-thread executor, so cleanups run one at a time, in the order
 * queued, off the caller's thread. setState, disconnect and closeSession only forward to these
 * methods.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import sh.haven.mosh.network.UdpSocketProvider;

public final class SessionManager2 {
   public SessionListener listener;
   /**
    * appContext and context hold the same object passed to the constructor; only context is read
    * here, by hasNetwork$mosh.
    */
   public final Context appContext;
   public final MutableStateFlow sessionsState;
   /**
    * Read-only view of sessionsState for observers; every write goes through sessionsState.
    */
   public final StateFlow sessionsFlow;
   /**
    * A single worker thread, so the cleanups queued by removeSession never overlap.
    */
   public final ExecutorService executor;
   public final Context context;
   /** Gets the profile id and session id of a session that dropped without a clean end. */
   public BiCallback cleanupJob;

   public SessionManager2(Context context) {
      // Throws NullPointerException on a null context before any field is set.
      context.getClass();
      this.appContext = context;
      this.context = context;
      this.sessionsState = StateFlowKt.MutableStateFlow(Collections.emptyMap());
      this.sessionsFlow = FlowConverter.asStateFlow(this.sessionsState);
      this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte)10));
   }

   /**
    * Returns, in map order, the sessions that are CONNECTED or still CONNECTING; sessions in any
    * other state are left out. The result is a new list, so later map updates don't change it.
    */
   public final ArrayList getConnectedSessions() {
      Iterable sessions = (Iterable)((Map)this.sessionsState.getValue()).values();
      ArrayList result = new ArrayList();
      Iterator iterator = sessions.iterator();

      while(true) {
         while(iterator.hasNext()) {
            Object item = iterator.next();
            SessionState9 session = (SessionState9)item;
            ConnectionState7 status = session.status;
            if (status != ConnectionState7.CONNECTED && status != ConnectionState7.CONNECTING) {
               continue;
            }

            result.add(item);
         }

         return result;
      }
   }

   /**
    * Returns the sshClient of the first session, in map order, that belongs to profileId, is
    * CONNECTED and has a non-null client, or null when none qualifies. Unlike
    * getConnectedSessions, a CONNECTING session is never picked.
    */
   public final Closeable findActiveHandle(String profileId) {
      profileId.getClass();
      Iterable sessions = (Iterable)((Map)this.sessionsState.getValue()).values();
      ArrayList connected = new ArrayList();

      for(Object item : sessions) {
         SessionState9 session = (SessionState9)item;
         if (Objects2.areEqual(session.profileId, profileId) && session.status == ConnectionState7.CONNECTED) {
            connected.add(item);
         }
      }

      Iterator iterator = connected.iterator();

      Object found;
      while(true) {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }

         found = iterator.next();
         SessionState9 candidate = (SessionState9)found;
         if (candidate.sshClient != null) {
            break;
         }
      }

      SessionState9 match = (SessionState9)found;
      return match != null ? match.sshClient : null;
   }

   /**
    * Registers a session under a fresh random UUID, starting in CONNECTING with empty strings,
    * zero and no client or transport objects, and returns that id.
    */
   public final String addSession(String profileId, String label) {
      profileId.getClass();
      label.getClass();
      String sessionId = UUID.randomUUID().toString();
      sessionId.getClass();
      Map updated;
      MutableStateFlow state;
      Object current;
      // retry until the compare-and-set wins against concurrent updates
      do {
         state = this.sessionsState;
         current = state.getValue();
         Map currentMap = (Map)current;
         SessionState9 session = new SessionState9(sessionId, profileId, label, ConnectionState7.CONNECTING, "", 0, "", (MoshSession)null, (String)null, (Closeable)null, (ConcurrentLinkedQueue)null, (UdpSocketProvider)null);
         currentMap.getClass();
         // singletonMap is immutable, so it only serves the first entry; later inserts copy into a
         // LinkedHashMap, which keeps insertion order for readers that take the first match.
         if (currentMap.isEmpty()) {
            updated = Collections.singletonMap(sessionId, session);
            updated.getClass();
         } else {
            Map copy = new LinkedHashMap(currentMap);
            copy.put(sessionId, session);
            updated = copy;
         }
      } while(!state.compareAndSet(current, updated));

      return sessionId;
   }

   /**
    * Drops the session with sessionId and queues its cleanup; an unknown id does nothing and
    * queues no cleanup.
    */
   public final void removeSession(String sessionId) {
      sessionId.getClass();
      MutableStateFlow state = this.sessionsState;
      SessionState9 session = (SessionState9)((Map)state.getValue()).get(sessionId);
      if (session != null) {
         Map updated;
         Object current;
         do {
            current = state.getValue();
            updated = MapUtils.without(sessionId, (Map)current);
         } while(!state.compareAndSet(current, updated));

         // Cleanup gets the session as read before removal and runs on the executor, so the caller
         // does not wait for it.
         DelegateCompletion cleanup = new DelegateCompletion(session, sessionId, (byte)25);
         this.executor.execute(cleanup);
      }
   }

   /**
    * Gives the session a copy carrying newState under the same key. When the id is absent, the
    * current map is written back unchanged, so compareAndSet succeeds at once and nothing changes.
    */
   public final void updateState(String sessionId, ConnectionState7 newState) {
      sessionId.getClass();
      MutableStateFlow state;
      Object current;
      Map updated;
      do {
         state = this.sessionsState;
         current = state.getValue();
         Map currentMap = (Map)current;
         SessionState9 session = (SessionState9)currentMap.get(sessionId);
         updated = currentMap;
         if (session != null) {
            session = SessionState9.copy(session, newState, (String)null, 0, (String)null, (MoshSession)null, (String)null, (Closeable)null, (ConcurrentLinkedQueue)null, (UdpSocketProvider)null, 4087);
            if (currentMap.isEmpty()) {
               updated = Collections.singletonMap(sessionId, session);
               updated.getClass();
            } else {
               LinkedHashMap copy = new LinkedHashMap(currentMap);
               copy.put(sessionId, session);
               updated = copy;
            }
         }
      } while(!state.compareAndSet(current, updated));

   }

   /** True when the active network reaches the internet (INTERNET and VALIDATED). */
   public final boolean hasNetwork$mosh() {
      try {
         // Any null along the chain (no service, no active network, no capabilities) yields false.
         ConnectivityManager connectivityManager = this.context.getSystemService(ConnectivityManager.class);
         Network activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetwork() : null;
         NetworkCapabilities capabilities = activeNetwork != null ? connectivityManager.getNetworkCapabilities(activeNetwork) : null;
         return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
               && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
      } catch (Exception e) {
         // A failure while reading connectivity is logged and counted as no network.
         Log.w("MoshSessionManager", "Could not read connectivity state: " + e.getMessage());
         return false;
      }
   }

   public final void setState(String sessionId, ConnectionState7 newState) {
      updateState(sessionId, newState);
   }

   /**
    * Only forwards to removeSession, so the session is dropped and its cleanup queued.
    */
   public final void disconnect(String sessionId) {
      removeSession(sessionId);
   }

   /** The session [sessionId] closed, as [disconnect] (the session picker's dismiss for a transport other than mosh or ET). */
   public final void closeSession(String sessionId) {
      disconnect(sessionId);
   }

   /** The sessions [manager] keeps on the server behind [client], for the user to pick one to attach. */
   public static java.util.List<String> resolveAuthOptions(AuthProfile manager, PlainProtocolHandler client) {
      return manager.listSessions(client);
   }
}
