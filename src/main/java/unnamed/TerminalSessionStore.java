/*
 * Keeps the open terminal tabs as a map from tab id, held in a state flow, plus a short history of
 * exited sessions. Every change reads the current map, builds a new map and retries compareAndSet
 * until no other writer has replaced the map in between, so the map is never mutated in place. An
 * empty map is rebuilt as a singleton map, and a non-empty one as a LinkedHashMap copy.
 * snapshotSession adds to the history under a lock and then removes the tab with the same retry
 * loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import org.talrelix.terminal.AgentLine;
import org.talrelix.terminal.AgentSnapshot;
import org.talrelix.terminal.TerminalEmulator;
import kotlin.Result.Failure;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TerminalSessionStore {

   /**
    * Current tab map; each change installs a fresh map, so a value read from the flow never
    * changes afterwards.
    */
   public final ValueStateFlow sessions = new ValueStateFlow(MapsKt.emptyMap());
   public final MutableStateFlow sessionsView;
   /**
    * Guards history, because kotlin.collections.ArrayDeque does no synchronizing of its own.
    */
   public final Object lock = new Object();
   /**
    * Exited sessions, newest first, trimmed to eight by snapshotSession.
    */
   public final ArrayDeque history = new ArrayDeque();

   public TerminalSessionStore() {
      // The view is the same flow object as sessions, not a read-only wrapper.
      this.sessionsView = this.sessions;
   }

   public final TerminalTab getSession(String tabId) {
      Objects.requireNonNull(tabId);
      return (TerminalTab)((Map)this.sessions.getValue()).get(tabId);
   }

   /**
    * Adds the tab for tabId, or replaces it, with a new TerminalTab wrapping the emulator.
    */
   public final void addSession(String tabId, TerminalEmulator emulator) {
      Objects.requireNonNull(tabId);
      Objects.requireNonNull(emulator);

      MutableStateFlow flow;
      Object current;
      Map updated;
      // If another thread swaps the map between getValue and compareAndSet, the loop rebuilds the
      // map from the newer value and tries again.
      do {
         flow = this.sessions;
         current = flow.getValue();
         Map map = (Map)current;
         // The tab is created inside the loop, so each retry builds a new TerminalTab.
         TerminalTab tab = new TerminalTab(emulator, null, null, null, null, null, null, null, 8190);
         Objects.requireNonNull(map);
         // On an existing key, LinkedHashMap.put keeps the key's original position and only
         // replaces the value.
         if (map.isEmpty()) {
            updated = Collections.singletonMap(tabId, tab);
            Objects.requireNonNull(updated);
         } else {
            LinkedHashMap copy = new LinkedHashMap<>(map);
            updated = copy;
            copy.put(tabId, tab);
         }
      } while(!flow.compareAndSet(current, updated));

   }

   // Restores the tab's saved state, if any; returns whether a restore happened.
   public final boolean clearNotification(String tabId) {
      Objects.requireNonNull(tabId);

      boolean restored = false;
      MutableStateFlow flow;
      Object current;
      Map updated;
      do {
         flow = this.sessions;
         current = flow.getValue();
         updated = (Map)current;
         // Reset on every pass, so a retry after a lost CAS cannot return a true left over from an
         // earlier map.
         restored = false;
         TerminalTab tab = (TerminalTab)updated.get(tabId);
         if (tab != null) {
            SavedTabState saved = tab.savedState;
            if (saved != null) {
               TerminalTab restoredTab = TerminalTab.copy(tab, saved.emulator, null, null, saved.mouseMode, saved.activeMouseMode, saved.bracketPasteMode, saved.altScreen, saved.cursorKeyAppMode, null, saved.inputHandler, null, null, null, 4096);
               if (updated.isEmpty()) {
                  updated = Collections.singletonMap(tabId, restoredTab);
                  Objects.requireNonNull(updated);
               } else {
                  LinkedHashMap copy = new LinkedHashMap<>(updated);
                  copy.put(tabId, restoredTab);
                  updated = copy;
               }

               restored = true;
            }
         }
      } while(!flow.compareAndSet(current, updated));

      // False when the tab is absent or has no saved state.
      return restored;
   }

   /**
    * Replaces the mode flows, options and input handler of an existing tab; a missing tab is not
    * created, and the map is left as it is.
    */
   public final void updateSessionState(
      String tabId, StateFlow mouseMode, StateFlow activeMouseMode, StateFlow bracketPasteMode, StateFlow altScreen, StateFlow cursorKeyAppMode, TabOptions options, TriFunction inputHandler
   ) {
      Objects.requireNonNull(tabId);
      Objects.requireNonNull(mouseMode);
      Objects.requireNonNull(activeMouseMode);
      Objects.requireNonNull(bracketPasteMode);
      Objects.requireNonNull(altScreen);
      Objects.requireNonNull(cursorKeyAppMode);
      Objects.requireNonNull(options);
      Objects.requireNonNull(inputHandler);

      MutableStateFlow flow;
      Object current;
      Map updated;
      do {
         flow = this.sessions;
         current = flow.getValue();
         updated = (Map)current;
         TerminalTab tab = (TerminalTab)updated.get(tabId);
         if (tab != null) {
            TerminalTab changed = TerminalTab.copy(tab, null, null, null, mouseMode, activeMouseMode, bracketPasteMode, altScreen, cursorKeyAppMode, options, inputHandler, null, null, null, 7175);
            if (updated.isEmpty()) {
               updated = Collections.singletonMap(tabId, changed);
               Objects.requireNonNull(updated);
            } else {
               LinkedHashMap copy = new LinkedHashMap<>(updated);
               copy.put(tabId, changed);
               updated = copy;
            }
         }
      } while(!flow.compareAndSet(current, updated));

   }

   // Records the tab's final screen in the history (at most 8 entries), then drops the tab.
   public final void snapshotSession(String tabId, String title, String detail) {
      Objects.requireNonNull(tabId);
      TerminalTab tab = (TerminalTab)((Map)this.sessions.getValue()).get(tabId);
      if (tab != null) {
         Object outcome;
         try {
            AgentSnapshot snapshot = tab.emulator.buildAgentSnapshot(false, Integer.MAX_VALUE);
            int rows = snapshot.getRows();
            int cols = snapshot.getCols();
            Iterable lines = snapshot.getLines();
            ArrayList texts = new ArrayList<>(CollectionExtensions.sizeOrDefault(lines, 10));
            Iterator iterator = lines.iterator();

            while(iterator.hasNext()) {
               // Each screen line is trimmed before storing, so lines holding only whitespace
               // become empty.
               texts.add(StringUtils.trimmed(((AgentLine)iterator.next()).getText()).toString());
            }

            List kept = null;
            // Trailing blank lines are dropped. Scanning back, the first non-empty line at index k
            // keeps the first k + 1 lines; for example, ["a", "", "b", "", ""] finds "b" at 2, so
            // take(3) gives ["a", "", "b"].
            if (!texts.isEmpty()) {
               ListIterator backwards = texts.listIterator(texts.size());

               while(backwards.hasPrevious()) {
                  if (((String)backwards.previous()).length() != 0) {
                     kept = CollectionsKt.take(texts, backwards.nextIndex() + 1);
                     break;
                  }
               }
            }

            // An empty or all-blank screen gives an empty list.
            if (kept == null) {
               kept = EmptyList.INSTANCE;
            }

            outcome = new ExitedSession(tabId, title, detail, rows, cols, kept, System.currentTimeMillis());
         } catch (Throwable error) {
            outcome = new Failure(error);
         }

         if (!(outcome instanceof Failure)) {
            ExitedSession session = (ExitedSession)outcome;
            // Adding at the front and trimming from the back keeps the eight newest sessions.
            synchronized (this.lock) {
               this.history.addFirst(session);

               while(this.history.size() > 8) {
                  this.history.removeLast();
               }
            }
         }
      }

      // Removal runs even when no tab was found; minus then returns an equal map and the CAS just
      // succeeds.
      MutableStateFlow flow = this.sessions;
      Object current;
      while(!flow.compareAndSet(current = flow.getValue(), MapsKt.minus((Map)current, tabId))) {
      }

   }
}
