/*
 * Callback that stores a terminal control object on one session's tab in the view model's session
 * store. kind selects the payload: 0 expects a ScrollController and any other value expects a
 * GestureInjector. Both branches run the same optimistic loop: read the current map from the
 * sessions flow, build a replacement map holding an updated copy of the tab, and publish it with
 * compareAndSet, retrying when the flow changed in between. A successful publish returns
 * UnitHolder.INSTANCE.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.talrelix.terminal.GestureInjector;
import org.talrelix.terminal.ScrollController;

public final class TerminalSessionUpdater implements ResultCallback3 {
    /**
     * Picks the branch in invoke: 0 stores a ScrollController, and every other value stores a
     * GestureInjector.
     */
    public final byte kind;
    public final TerminalViewModel store;
    public final CommandSession key;

    public TerminalSessionUpdater(TerminalViewModel terminalViewModel, CommandSession commandSession, byte kind) {
        this.kind = kind;
        this.store = terminalViewModel;
        this.key = commandSession;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CommandSession commandSession = this.key;
        TerminalViewModel terminalViewModel = this.store;
        switch (b) {
            case 0:
                ScrollController controller = (ScrollController) obj;
                // These getClass calls throw NullPointerException for a null argument, store or
                // session id before the loop starts.
                controller.getClass();
                TerminalSessionStore terminalSessionStore = terminalViewModel.terminalStates;
                String sessionId = commandSession.sessionId;
                terminalSessionStore.getClass();
                sessionId.getClass();
                ValueStateFlow valueStateFlow = terminalSessionStore.sessions;
                while (true) {
                    Object value = valueStateFlow.getValue();
                    Map map = (Map) value;
                    Map map2 = (Map) value;
                    TerminalTab terminalTab = (TerminalTab) map2.get(sessionId);
                    if (terminalTab != null) {
                        // The mask 8187 (0x1FFB) has all 13 low bits set except bit 2, the
                        // position of controller among the 13 arguments after the tab.
                        TerminalTab copy = TerminalTab.copy(terminalTab, null, null, controller, null, null, null, null, null, null, null, null, null, null, 8187);
                        if (map2.isEmpty()) {
                            map = Collections.singletonMap(sessionId, copy);
                            map.getClass();
                        } else {
                            // The old map is copied rather than edited, so the value still held by
                            // the flow is not mutated. Putting an existing key keeps that
                            // session's place in the LinkedHashMap's iteration order.
                            LinkedHashMap linkedHashMap = new LinkedHashMap(map2);
                            linkedHashMap.put(sessionId, copy);
                            map = linkedHashMap;
                        }
                    }
                    // If another writer replaced the map after getValue, the set fails and the
                    // loop rereads and rebuilds. When the session id is absent, map is still the
                    // value read, so the same map is written back and the call returns without
                    // change.
                    if (valueStateFlow.compareAndSet(value, map)) {
                        return unitHolder;
                    }
                }
            default:
                GestureInjector gestureInjector = (GestureInjector) obj;
                gestureInjector.getClass();
                TerminalSessionStore terminalSessionStore2 = terminalViewModel.terminalStates;
                String sessionId2 = commandSession.sessionId;
                terminalSessionStore2.getClass();
                sessionId2.getClass();
                ValueStateFlow valueStateFlow2 = terminalSessionStore2.sessions;
                while (true) {
                    Object value2 = valueStateFlow2.getValue();
                    Map map3 = (Map) value2;
                    Map map4 = (Map) value2;
                    TerminalTab terminalTab2 = (TerminalTab) map4.get(sessionId2);
                    if (terminalTab2 != null) {
                        // Same update as case 0, but the mask 7167 (0x1BFF) clears only bit 10,
                        // the position of the gesture injector.
                        TerminalTab copy2 = TerminalTab.copy(terminalTab2, null, null, null, null, null, null, null, null, null, null, gestureInjector, null, null, 7167);
                        if (map4.isEmpty()) {
                            map3 = Collections.singletonMap(sessionId2, copy2);
                            map3.getClass();
                        } else {
                            LinkedHashMap linkedHashMap2 = new LinkedHashMap(map4);
                            linkedHashMap2.put(sessionId2, copy2);
                            map3 = linkedHashMap2;
                        }
                    }
                    if (valueStateFlow2.compareAndSet(value2, map3)) {
                        return unitHolder;
                    }
                }
        }
    }
}
