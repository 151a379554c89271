/*
 * Keeps per-key tracking data in concurrent maps: a short log of user interactions, last-seen
 * times, titles, handlers and a published key-to-status map. addEvent$default appends under each
 * key's own deque lock, and getEvents snapshots under that same lock. updateState replaces the
 * status map through a compare-and-set loop on stateFlow, which stateFlowView exposes read-only.
 * recordTime and addEvent$default drop null or blank keys; updateState drops only null ones.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EventTracker {
    public final ValueStateFlow stateFlow = MailScreensKt.wrapValue(EmptyQuery.INSTANCE);
    public final FlowStateAdapter stateFlowView = FlowConverter.asReadOnly(stateFlow);
    public final ConcurrentHashMap titles = new ConcurrentHashMap<>();
    public final ConcurrentHashMap handlers = new ConcurrentHashMap<>();
    public final ConcurrentHashMap eventTimes = new ConcurrentHashMap<>();
    public final ConcurrentHashMap sessionEvents = new ConcurrentHashMap<>();
    /**
     * Key to a Deque of DesktopUserInteraction, at most 16 per key; each deque is also the lock
     * for its own reads and writes.
     */
    public final ConcurrentHashMap eventLogs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap timestamps = new ConcurrentHashMap<>();

    public static void recordNow(EventTracker eventTracker, String str) {
        eventTracker.recordTime(System.currentTimeMillis(), str);
    }

    /** The same entry under the name the desktop screen's typed-text callback calls. */
    public static void addEvent(EventTracker eventTracker, String str, String str2, Integer num, Integer num2, String str3, int i) {
        addEvent$default(eventTracker, str, str2, num, num2, str3, i);
    }

    /**
     * Bits 4, 8 and 16 of i null out num, num2 and str3, so callers can omit them. The event time
     * is read once, before taking the lock.
     */
    public static void addEvent$default(EventTracker eventTracker, String str, String str2, Integer num, Integer num2, String str3, int i) {
        if ((i & 4) != 0) {
            num = null;
        }
        if ((i & 8) != 0) {
            num2 = null;
        }
        if ((i & 16) != 0) {
            str3 = null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        eventTracker.getClass();
        if (str == null || StringUtils.isBlank(str)) {
            return;
        }
        ConcurrentHashMap concurrentHashMap = eventTracker.eventLogs;
        Object obj = concurrentHashMap.get(str);
        // Get-or-create without locking the map: if another thread stores a deque for the key
        // first, putIfAbsent returns that one and the local deque is dropped, so every writer
        // shares one deque.
        if (obj == null) {
            Deque deque = new Deque();
            obj = concurrentHashMap.putIfAbsent(str, deque);
            if (obj == null) {
                obj = deque;
            }
        }
        Deque deque2 = (Deque) obj;
        synchronized (deque2) {
            DesktopUserInteraction last = (DesktopUserInteraction) deque2.lastOrNull();
            // Consecutive move/drag events within 250 ms replace the previous one
            if (last != null && last.type.equals(str2) && (str2.equals("move") || str2.equals("drag"))) {
                // A negative gap is never merged. Example: a move at 1000 then a move at 1250
                // gives j = 250 and replaces it; at 1251 both are kept.
                long j = currentTimeMillis - last.timestampMs;
                if (0 <= j && j < 251) {
                    deque2.removeLast();
                }
            }
            deque2.addLast(new DesktopUserInteraction(currentTimeMillis, str2, num, num2, str3));
            while (deque2.size() > 16) {
                deque2.removeFirst();
            }
        }
    }

    public static void setState$default(EventTracker eventTracker, String str, SessionStatus trackedState) {
        eventTracker.updateState(str, trackedState, null);
    }

    public final DialogConfig getHandler(String str) {
        str.getClass();
        return (DialogConfig) this.handlers.get(str);
    }

    /**
     * Unknown keys give an empty list. Otherwise the deque is copied under its lock, and at most 8
     * elements of a ReadOnlyGroupListView over that copy are returned, so later adds don't change
     * the result.
     */
    public final List getEvents(String str) {
        Deque deque = (Deque) this.eventLogs.get(str);
        if (deque == null) {
            return EmptyList.INSTANCE;
        }
        synchronized (deque) {
            List list = CollectionUtils.toList(deque);
            return CollectionUtils.take(new ReadOnlyGroupListView(list), 8);
        }
    }

    public final void recordTime(long j, String str) {
        if (str == null || StringUtils.isBlank(str)) {
            return;
        }
        this.timestamps.put(str, Long.valueOf(j));
    }

    public final void updateState(String str, SessionStatus trackedState, String str2) {
        Map singletonMap;
        if (str == null) {
            return;
        }
        if (!(str2 == null || StringUtils.isBlank(str2))) {
            this.titles.put(str, str2);
        }
        ValueStateFlow valueStateFlow;
        Object value;
        // If another thread replaced the value between the read and compareAndSet, the loop
        // rereads and rebuilds, so no update is lost. An existing key keeps its place in the
        // LinkedHashMap and takes the new status.
        do {
            valueStateFlow = this.stateFlow;
            value = valueStateFlow.getValue();
            Map map = (Map) value;
            map.getClass();
            // An empty map becomes a one-entry singleton map; the next update copies it into a
            // LinkedHashMap rather than writing to it.
            if (map.isEmpty()) {
                singletonMap = Collections.singletonMap(str, trackedState);
                singletonMap.getClass();
            } else {
                AbstractMap linkedHashMap = new LinkedHashMap(map);
                linkedHashMap.put(str, trackedState);
                singletonMap = linkedHashMap;
            }
        } while (!valueStateFlow.compareAndSet(value, singletonMap));
    }
}
