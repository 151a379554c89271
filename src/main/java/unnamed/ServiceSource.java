/*
 * Adapts four session stores to one SessionProvider interface and picks the behaviour for each
 * call by switching on kind and casting source. getSession reports a fixed ConnectionType per
 * kind, listSessions converts each store's entries to UnifiedSession, and sessionCount counts the
 * active ones. close removes the sessions tied to a profile id. For kind 1, kind 2 and the
 * default, it replaces the store's map with a filtered copy through a compare-and-set retry loop,
 * so concurrent writers are not overwritten. Kind 1 and the default then tear down the removed
 * sessions, the default on the manager's executor.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One provider for four session backends. kind selects the backend, and source must be of the
 * matching type: 0 EventTracker, 1 MailSessionManager, 2 ChatRepository, anything else
 * ConnectionManager. A mismatched source fails with ClassCastException on first use.
 */
public final class ServiceSource implements SessionProvider {
   public final byte kind;
   public final Object source;

   public ServiceSource(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final ConnectionType getSession() {
      switch (this.kind) {
         case 0:
            return ConnectionType.RDP;
         case 1:
            return ConnectionType.MAIL;
         case 2:
            return ConnectionType.OPENAI;
         default:
            return ConnectionType.SMB;
      }
   }

   @Override
   public final void close(String profileId) {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0: {
            // Runs the action registered for this profile if there is one; no map is edited here,
            // and the action's return value is ignored.
            ValueProducer action = (ValueProducer)((EventTracker)source).sessionEvents.get(profileId);
            if (action != null) {
               action.produce();
            }

            return;
         }
         case 1: {
            MailSessionManager manager = (MailSessionManager)source;
            ValueStateFlow sessionsState = manager.getSessionsState();
            // This first read decides which sessions have their engines shut down; the filter
            // below reads the map again on each attempt.
            Iterable sessions = (Iterable)((Map)sessionsState.getValue()).values();
            ArrayList matching = new ArrayList();
            Iterator sessionIterator = sessions.iterator();

            while (sessionIterator.hasNext()) {
               Object session = sessionIterator.next();
               if (GeneratorsKt.areEqual(((MailSession)session).profileId, profileId)) {
                  matching.add(session);
               }
            }

            ArrayList engines = new ArrayList(CollectionExtensions.collectionSizeOrDefault(matching, 10));
            Iterator matchingIterator = matching.iterator();

            while (matchingIterator.hasNext()) {
               MailSession session = (MailSession)matchingIterator.next();
               // Each pair couples the session id with the result of looking up that session's
               // engine key in getEngines().
               engines.add(new Pair2(session.sessionId, manager.getEngines().get(session.engine)));
            }

            // Atomically drop every session that belongs to the closed profile
            while (true) {
               // current is the exact map object that compareAndSet checks against; if another
               // writer has replaced it in the meantime, compareAndSet fails and the filter runs
               // again on the newer map.
               Object current = sessionsState.getValue();
               Map currentMap = (Map)current;
               // A fresh LinkedHashMap keeps the surviving entries in the current map's iteration
               // order and leaves that map untouched.
               AbstractMap remaining = new LinkedHashMap();
               Iterator entryIterator = currentMap.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)entryIterator.next();
                  if (!GeneratorsKt.areEqual(((MailSession)entry.getValue()).profileId, profileId)) {
                     remaining.put(entry.getKey(), entry.getValue());
                  }
               }

               if (sessionsState.compareAndSet(current, remaining)) {
                  break;
               }
            }

            // shutDown is skipped when no session matched, so an unknown profile id costs only the
            // map rewrite.
            if (!engines.isEmpty()) {
               manager.shutDown(engines);
            }

            return;
         }
         case 2: {
            // Chat sessions are only removed from the map. No teardown is started here.
            ValueStateFlow stateFlow = ((ChatRepository)source).stateFlow;

            while (true) {
               Object current = stateFlow.getValue();
               Map currentMap = (Map)current;
               AbstractMap remaining = new LinkedHashMap();
               Iterator entryIterator = currentMap.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)entryIterator.next();
                  if (!GeneratorsKt.areEqual(((UnifiedSession)entry.getValue()).profileId, profileId)) {
                     remaining.put(entry.getKey(), entry.getValue());
                  }
               }

               if (stateFlow.compareAndSet(current, remaining)) {
                  return;
               }
            }
         }
         default: {
            ConnectionManager manager = (ConnectionManager)source;
            ValueHolderMutableStateFlow stateFlow = manager.stateFlow;
            Iterable sessions = (Iterable)((Map)stateFlow.getValue()).values();
            ArrayList matching = new ArrayList();
            Iterator sessionIterator = sessions.iterator();

            while (sessionIterator.hasNext()) {
               Object session = sessionIterator.next();
               // Default-kind entries are matched on host, so every entry whose host equals
               // profileId is collected.
               if (GeneratorsKt.areEqual(((ConnectionEntry)session).host, profileId)) {
                  matching.add(session);
               }
            }

            // Same retry-until-swapped filter as the mail case, here keyed on
            // ConnectionEntry.host.
            while (true) {
               Object current = stateFlow.getValue();
               Map currentMap = (Map)current;
               AbstractMap remaining = new LinkedHashMap();
               Iterator entryIterator = currentMap.entrySet().iterator();

               while (entryIterator.hasNext()) {
                  Map.Entry entry = (Map.Entry)entryIterator.next();
                  if (!GeneratorsKt.areEqual(((ConnectionEntry)entry.getValue()).host, profileId)) {
                     remaining.put(entry.getKey(), entry.getValue());
                  }
               }

               if (stateFlow.compareAndSet(current, remaining)) {
                  break;
               }
            }

            // Closing is handed to manager.executor after the swap, so the entries are already
            // gone from the map when their sources are closed; matching comes from the read taken
            // before the loop.
            manager.executor.execute(() -> closeAll(matching));
            return;
         }
      }
   }

   @Override
   public final List listSessions() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0: {
            EventTracker tracker = (EventTracker)source;
            Map states = (Map)((ValueStateFlow)tracker.stateFlowView.stateFlow).getValue();
            ArrayList sessions = new ArrayList(states.size());
            Iterator entryIterator = states.entrySet().iterator();

            while (entryIterator.hasNext()) {
               Map.Entry entry = (Map.Entry)entryIterator.next();
               String key = (String)entry.getKey();
               SessionStatus status = (SessionStatus)entry.getValue();
               String title;
               // The id gets a "desktop-" prefix, the profile id keeps the bare key, and the title
               // falls back to the key. Example: key "k1" with no title gives id "desktop-k1",
               // profile "k1" and label "k1". A null key throws from requireNonNull.
               sessions.add(new UnifiedSession("desktop-" + key, Objects.requireNonNull(key),
                     (title = (String)tracker.titles.get(key)) == null ? key : title,
                     TerminalUtils.parseEnumValue(status.name()), ConnectionType.RDP, null, null));
            }

            return sessions;
         }
         case 1: {
            Iterable states = (Iterable)((Map)((MailSessionManager)source).getSessionsState().getValue()).values();
            ArrayList sessions = new ArrayList(CollectionExtensions.collectionSizeOrDefault(states, 10));
            Iterator stateIterator = states.iterator();

            while (stateIterator.hasNext()) {
               MailSession state = (MailSession)stateIterator.next();
               sessions.add(new UnifiedSession(state.sessionId, state.profileId, state.label, TerminalUtils.parseEnumValue(state.status.name()), ConnectionType.MAIL, null, null));
            }

            return sessions;
         }
         case 2: {
            // The chat keeps its sessions as the registry lists them.
            return new ArrayList(((Map)((ChatRepository)source).stateFlow.getValue()).values());
         }
         default: {
            Iterable states = (Iterable)((Map)((ConnectionManager)source).stateFlow.getValue()).values();
            ArrayList sessions = new ArrayList(CollectionExtensions.collectionSizeOrDefault(states, 10));
            Iterator stateIterator = states.iterator();

            while (stateIterator.hasNext()) {
               ConnectionEntry state = (ConnectionEntry)stateIterator.next();
               // An SMB connection's id is its session; it was opened for the profile host under the label sessionId.
               sessions.add(new UnifiedSession(state.id, state.host, state.sessionId, TerminalUtils.parseEnumValue(state.state.name()), ConnectionType.SMB, null, null));
            }

            return sessions;
         }
      }
   }

   @Override
   public final int sessionCount() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0: {
            Iterable statuses = (Iterable)((Map)((ValueStateFlow)((EventTracker)source).stateFlowView.stateFlow).getValue()).values();
            int count = 0;
            // An empty collection returns 0 without creating an iterator.
            if (statuses instanceof Collection) {
               if (((Collection)statuses).isEmpty()) {
                  return count;
               }
            }

            Iterator statusIterator = statuses.iterator();

            while (true) {
               if (!statusIterator.hasNext()) {
                  return count;
               }

               ConnectionStatus status = TerminalUtils.parseEnumValue(((SessionStatus)statusIterator.next()).name());
               // count turns negative only after passing Integer.MAX_VALUE, and that overflow is
               // reported rather than returned as a wrong number.
               if ((status == ConnectionStatus.CONNECTED || status == ConnectionStatus.CONNECTING) && ++count < 0) {
                  AndroidHelpers.throwCountOverflow();
               }
            }
         }
         case 1:
            return ((MailSessionManager)source).getConnectedSessions().size();
         case 2: {
            Iterable sessions = (Iterable)((Map)((ChatRepository)source).stateFlow.getValue()).values();
            ArrayList connected = new ArrayList();
            Iterator sessionIterator = sessions.iterator();

            while (sessionIterator.hasNext()) {
               Object session = sessionIterator.next();
               // Statuses are compared by identity with the enum constant, so CONNECTING sessions
               // are not counted for this kind.
               if (((UnifiedSession)session).status == ConnectionStatus.CONNECTED) {
                  connected.add(session);
               }
            }

            return connected.size();
         }
         default:
            return ((ConnectionManager)source).getActiveConnections().size();
      }
   }

   /** Closes the SMB sessions of the removed connections (those that got connected). */
   private static void closeAll(List removed) {
      // Entries are closed one after another in list order, and entries whose fileSource is null
      // are skipped.
      for (Object entry : removed) {
         KeyStoreEntry session = ((ConnectionEntry)entry).fileSource;
         if (session != null) {
            session.close();
         }
      }
   }
}
