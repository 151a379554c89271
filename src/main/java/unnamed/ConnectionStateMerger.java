/*
 * Merges connection state from many per-profile source maps into one ConnectionStatus per profile.
 * In its other mode it forwards install, text, VM and state values to StateCombiner.combine. The
 * kind byte picks the mode for both invoke and invokeSuspend. invoke builds a fresh instance of
 * the same kind, stores its four arguments in first through fourth, and runs invokeSuspend on that
 * instance. In mode 0 the records and the first three state maps are merged so that later passes
 * overwrite earlier ones. Four more state maps and a phase map are then merged under an ordinal
 * rule into one insertion-ordered map keyed by profile id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * invoke reads only this.kind from the instance it is called on and never its argument slots, so
 * the receiving instance acts as a factory for the instance that does the work.
 */
public final class ConnectionStateMerger extends ContinuationImpl3 implements FiveArgFunction {
    /**
     * 0 selects the status merge and any other value selects the StateCombiner path; invoke copies
     * it into the instance it creates, so invoke and invokeSuspend always take matching branches.
     */
    public final byte kind;
    /**
     * Argument slots filled by invoke before invokeSuspend runs: in mode 0, first and second hold
     * Map arrays of at least four maps; in the other mode they hold an InstallState and a
     * TextState.
     */
    public Object first;
    public Object second;
    /**
     * Phase map in mode 0 and the states map otherwise; it is the only slot typed Map, so reading
     * it needs no cast.
     */
    public Map third;
    /**
     * SessionState11 map in mode 0 and a VmState otherwise.
     */
    public Object fourth;

    /**
     * i is handed to the superclass together with the continuation; invoke always passes 5,
     * matching the five arguments it receives.
     */
    public ConnectionStateMerger(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.kind = b;
    }

    /**
     * Entry point through the five-argument interface; it forwards its arguments unchanged to
     * invoke.
     */
    @Override
    public final Object invoke5(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        return invoke(obj, obj2, obj3, obj4, obj5);
    }

    @Override // unnamed.FiveArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Map[] firstMaps = (Map[]) obj;
                Map[] secondMaps = (Map[]) obj2;
                Map phases = (Map) obj3;
                Map extraStates = (Map) obj4;
                // Each call gets its own instance, so the argument slots of repeated calls are
                // never shared; obj5 must be a Continuation or the cast fails.
                ConnectionStateMerger connectionStateMerger = new ConnectionStateMerger(5, (Continuation) obj5, (byte) 0);
                connectionStateMerger.first = firstMaps;
                connectionStateMerger.second = secondMaps;
                connectionStateMerger.third = phases;
                connectionStateMerger.fourth = extraStates;
                // Runs the merge immediately with Unit as the incoming result and returns whatever
                // invokeSuspend returns.
                return connectionStateMerger.invokeSuspend(unit);
            // Any kind other than 0 lands here; for non-null arguments the casts throw
            // ClassCastException unless they are an InstallState, a TextState, a Map and a
            // VmState.
            default:
                InstallState installState = (InstallState) obj;
                TextState textState = (TextState) obj2;
                Map states = (Map) obj3;
                VmState vmState = (VmState) obj4;
                ConnectionStateMerger connectionStateMerger2 = new ConnectionStateMerger(5, (Continuation) obj5, (byte) 1);
                connectionStateMerger2.first = installState;
                connectionStateMerger2.second = textState;
                connectionStateMerger2.third = states;
                connectionStateMerger2.fourth = vmState;
                return connectionStateMerger2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                // The incoming result goes through ResultChecks.throwOnFailure before any slot is
                // read.
                ResultChecks.throwOnFailure(obj);
                // Both arrays are indexed 0 to 3, so each must hold at least four maps or
                // ArrayIndexOutOfBoundsException is thrown.
                Map[] firstMaps = (Map[]) this.first;
                Map[] secondMaps = (Map[]) this.second;
                Map phaseMap = this.third;
                Map state11Map = (Map) this.fourth;
                // Local copies of the target statuses used by every pass; RECONNECTING is read
                // directly in the one place it is used.
                ConnectionStatus disconnected = ConnectionStatus.DISCONNECTED;
                ConnectionStatus error = ConnectionStatus.ERROR;
                ConnectionStatus connecting = ConnectionStatus.CONNECTING;
                ConnectionStatus connected = ConnectionStatus.CONNECTED;
                // Slot order in the first array is records, SessionState, SessionState9 and
                // SessionState3. Only the values of these maps are read, because grouping uses the
                // profileId held inside each value.
                Map recordMap = firstMaps[0];
                Map stateMap = firstMaps[1];
                Map state9Map = firstMaps[2];
                Map state3Map = firstMaps[3];
                // Slot order in the second array is SessionState4, SessionSnapshot,
                // ProfileSessionState12 and ProxyEntry; all four merge under the lower-ordinal
                // rule.
                Map state4Map = secondMaps[0];
                Map state10Map = secondMaps[1];
                Map state12Map = secondMaps[2];
                Map proxyMap = secondMaps[3];
                // Result under construction, from profile id to ConnectionStatus. Being a
                // LinkedHashMap, a profile keeps the position of the first pass that named it,
                // even when later passes replace its value. If every input map is empty, it stays
                // empty.
                LinkedHashMap statuses = new LinkedHashMap();
                Set profileIds = new LinkedHashSet();
                // Records flagged excluded are dropped before grouping, so a profile whose records
                // are all excluded gets no entry from this pass.
                ArrayList activeRecords = new ArrayList();
                for (Object item : (Iterable) (Collection) recordMap.values()) {
                    if (!((SessionRecord) item).excluded) {
                        activeRecords.add(item);
                    }
                }
                // Groups the kept records by profileId. A group list is created together with its
                // first record, so no group is ever empty, and DISCONNECTED results only when no
                // member has one of the named statuses.
                LinkedHashMap recordsByProfile = new LinkedHashMap();
                Iterator recordIterator = activeRecords.iterator();
                while (recordIterator.hasNext()) {
                    Object record = recordIterator.next();
                    String profileId = ((SessionRecord) record).profileId;
                    Object group = recordsByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        recordsByProfile.put(profileId, group);
                    }
                    ((List) group).add(record);
                }
                Iterator entryIterator = recordsByProfile.entrySet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionRecord) listIterator.next()).status);
                    }
                    // Chooses the strongest status in the group in a fixed order: any CONNECTED
                    // gives connected, else RECONNECTING, then CONNECTING, then ERROR, and
                    // disconnected when none appears. For statuses [ERROR, CONNECTING] the result
                    // is connecting. Only this pass maps RECONNECTING, and its put is
                    // unconditional.
                    statuses.put(key, states.contains(ConnectionState9.CONNECTED) ? connected : states.contains(ConnectionState9.RECONNECTING) ? ConnectionStatus.RECONNECTING : states.contains(ConnectionState9.CONNECTING) ? connecting : states.contains(ConnectionState9.ERROR) ? error : disconnected);
                }
                // The next three passes group SessionState, SessionState9 and SessionState3 values
                // by profile in the same way; none of them filters entries.
                Collection<SessionState> stateValues = (Collection) stateMap.values();
                LinkedHashMap statesByProfile = new LinkedHashMap();
                for (SessionState sessionState : stateValues) {
                    String profileId = sessionState.profileId;
                    Object group = statesByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        statesByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState);
                }
                for (Map.Entry entry : (Set<Map.Entry>) statesByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    profileIds.add(key);
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionState) listIterator.next()).status);
                    }
                    // Unconditional put: for a profile that also has records, this value replaces
                    // the one from the record pass. The priority is CONNECTED, CONNECTING, ERROR,
                    // then disconnected.
                    statuses.put(key, states.contains(ConnectionState.CONNECTED) ? connected : states.contains(ConnectionState.CONNECTING) ? connecting : states.contains(ConnectionState.ERROR) ? error : disconnected);
                }
                // Same grouping and priority for SessionState9 statuses, compared against
                // ConnectionState7 constants.
                Collection<SessionState9> state9Values = (Collection) state9Map.values();
                LinkedHashMap state9ByProfile = new LinkedHashMap();
                for (SessionState9 sessionState9 : state9Values) {
                    String profileId = sessionState9.profileId;
                    Object group = state9ByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        state9ByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState9);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state9ByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    profileIds.add(key);
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionState9) listIterator.next()).status);
                    }
                    // This put also overwrites any earlier value for the profile, so among the
                    // first four passes the last one that names a profile decides its status.
                    statuses.put(key, states.contains(ConnectionState7.CONNECTED) ? connected : states.contains(ConnectionState7.CONNECTING) ? connecting : states.contains(ConnectionState7.ERROR) ? error : disconnected);
                }
                // SessionState3 pass, the last one whose put is unconditional.
                Collection<SessionState3> state3Values = (Collection) state3Map.values();
                LinkedHashMap state3ByProfile = new LinkedHashMap();
                for (SessionState3 sessionState3 : state3Values) {
                    String profileId = sessionState3.profileId;
                    Object group = state3ByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        state3ByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState3);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state3ByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    profileIds.add(key);
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionState3) listIterator.next()).status);
                    }
                    statuses.put(key, states.contains(ConnectionState3.CONNECTED) ? connected : states.contains(ConnectionState3.CONNECTING) ? connecting : states.contains(ConnectionState3.ERROR) ? error : disconnected);
                }
                // From here on a status only replaces an existing one when its ordinal is lower
                Collection<SessionState4> state4Values = (Collection) state4Map.values();
                LinkedHashMap state4ByProfile = new LinkedHashMap();
                for (SessionState4 sessionState4 : state4Values) {
                    String profileId = sessionState4.profileId;
                    Object group = state4ByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        state4ByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState4);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state4ByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionState4) listIterator.next()).status);
                    }
                    // Same priority as the earlier passes, but here the result is held back so it
                    // can be compared with the current entry before storing.
                    ConnectionStatus status = states.contains(ConnectionState4.CONNECTED) ? connected : states.contains(ConnectionState4.CONNECTING) ? connecting : states.contains(ConnectionState4.ERROR) ? error : disconnected;
                    ConnectionStatus current = (ConnectionStatus) statuses.get(key);
                    // A null current value means no earlier pass named the profile, so it is added
                    // outright. Otherwise the status whose ConnectionStatus constant is declared
                    // earlier wins, and a tie keeps the existing value because the comparison is
                    // strict.
                    if (current == null || status.ordinal() < current.ordinal()) {
                        statuses.put(key, status);
                    }
                }
                // SessionSnapshot exposes profileId and status through getters; otherwise this
                // pass matches the SessionState4 pass.
                Collection<SessionSnapshot> state10Values = (Collection) state10Map.values();
                LinkedHashMap state10ByProfile = new LinkedHashMap();
                for (SessionSnapshot sessionState10 : state10Values) {
                    String profileId = sessionState10.getProfileId();
                    Object group = state10ByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        state10ByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState10);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state10ByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionSnapshot) listIterator.next()).getStatus());
                    }
                    // Compared against SessionStatus constants.
                    ConnectionStatus status = states.contains(SessionStatus.CONNECTED) ? connected : states.contains(SessionStatus.CONNECTING) ? connecting : states.contains(SessionStatus.ERROR) ? error : disconnected;
                    ConnectionStatus current = (ConnectionStatus) statuses.get(key);
                    if (current == null || status.ordinal() < current.ordinal()) {
                        statuses.put(key, status);
                    }
                }
                // ProfileSessionState12 pass, compared against ConnectionState12 constants and
                // merged under the lower-ordinal rule.
                Collection<ProfileSessionState12> state12Values = (Collection) state12Map.values();
                LinkedHashMap state12ByProfile = new LinkedHashMap();
                for (ProfileSessionState12 sessionState12 : state12Values) {
                    String profileId = sessionState12.profileId;
                    Object group = state12ByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        state12ByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState12);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state12ByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((ProfileSessionState12) listIterator.next()).status);
                    }
                    ConnectionStatus status = states.contains(ConnectionState12.CONNECTED) ? connected : states.contains(ConnectionState12.CONNECTING) ? connecting : states.contains(ConnectionState12.ERROR) ? error : disconnected;
                    ConnectionStatus current = (ConnectionStatus) statuses.get(key);
                    if (current == null || status.ordinal() < current.ordinal()) {
                        statuses.put(key, status);
                    }
                }
                // ProxyEntry pass, whose statuses are GuestSessionState constants, merged under
                // the lower-ordinal rule.
                Collection<ProxyEntry> proxyValues = (Collection) proxyMap.values();
                LinkedHashMap proxiesByProfile = new LinkedHashMap();
                for (ProxyEntry proxyEntry : proxyValues) {
                    String profileId = proxyEntry.profileId;
                    Object group = proxiesByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        proxiesByProfile.put(profileId, group);
                    }
                    ((List) group).add(proxyEntry);
                }
                for (Map.Entry entry : (Set<Map.Entry>) proxiesByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((ProxyEntry) listIterator.next()).status);
                    }
                    ConnectionStatus status = states.contains(GuestSessionState.CONNECTED) ? connected : states.contains(GuestSessionState.CONNECTING) ? connecting : states.contains(GuestSessionState.ERROR) ? error : disconnected;
                    ConnectionStatus current = (ConnectionStatus) statuses.get(key);
                    if (current == null || status.ordinal() < current.ordinal()) {
                        statuses.put(key, status);
                    }
                }
                // SessionState11 values come from the fourth argument rather than from either
                // array.
                Collection<SessionState11> state11Values = (Collection) state11Map.values();
                LinkedHashMap state11ByProfile = new LinkedHashMap();
                for (SessionState11 sessionState11 : state11Values) {
                    String profileId = sessionState11.profileId;
                    Object group = state11ByProfile.get(profileId);
                    if (group == null) {
                        group = new ArrayList();
                        state11ByProfile.put(profileId, group);
                    }
                    ((List) group).add(sessionState11);
                }
                for (Map.Entry entry : (Set<Map.Entry>) state11ByProfile.entrySet()) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    ArrayList states = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator listIterator = list.iterator();
                    while (listIterator.hasNext()) {
                        states.add(((SessionState11) listIterator.next()).status);
                    }
                    // Compared against the same ConnectionState3 constants that the SessionState3
                    // pass uses.
                    ConnectionStatus status = states.contains(ConnectionState3.CONNECTED) ? connected : states.contains(ConnectionState3.CONNECTING) ? connecting : states.contains(ConnectionState3.ERROR) ? error : disconnected;
                    ConnectionStatus current = (ConnectionStatus) statuses.get(key);
                    if (current == null || status.ordinal() < current.ordinal()) {
                        statuses.put(key, status);
                    }
                }
                // The phase map holds one SessionPhase per profile key, so no grouping is needed
                // and the phase ordinal is mapped straight to a status.
                for (Map.Entry entry : (Set<Map.Entry>) phaseMap.entrySet()) {
                    String key = (String) entry.getKey();
                    // Mapping by SessionPhase ordinal: 0 gives connecting, 1 connected, 2
                    // disconnected and 3 error. Reordering the SessionPhase constants therefore
                    // changes the mapping.
                    int ordinal = ((SessionPhase) entry.getValue()).ordinal();
                    ConnectionStatus status;
                    if (ordinal == 0) {
                        status = connecting;
                    } else if (ordinal == 1) {
                        status = connected;
                    } else if (ordinal == 2) {
                        status = disconnected;
                    } else if (ordinal != 3) {
                        Checks.unreachable();
                        return null;
                    } else {
                        status = error;
                    }
                    // Same rule as the earlier ordinal passes: a phase can move a profile to an
                    // earlier-declared status but never to a later one.
                    ConnectionStatus current = (ConnectionStatus) statuses.get(key);
                    if (current == null || status.ordinal() < current.ordinal()) {
                        statuses.put(key, status);
                    }
                }
                // The accumulated map is passed to MapUtils.toMap, and that result is returned.
                return MapUtils.toMap(statuses);
            default:
                // Second mode: after the same result check, the four stored values go to
                // StateCombiner.combine in argument order, and its result is returned.
                ResultChecks.throwOnFailure(obj);
                InstallState installState = (InstallState) this.first;
                TextState textState = (TextState) this.second;
                Map states = this.third;
                VmState vmState = (VmState) this.fourth;
                return StateCombiner.combine(installState, textState, states, vmState);
        }
    }
}
