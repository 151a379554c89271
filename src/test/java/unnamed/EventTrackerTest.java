package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The desktop session tracker (start binding 40): interaction logs and the published states. */
public class EventTrackerTest {
    @Test
    public void movesMergeLogsKeepTheNewestAndStatesPublish() {
        EventTracker tracker = new EventTracker();
        EventTracker.addEvent$default(tracker, "s1", "move", 1, 1, null, 16);
        EventTracker.addEvent$default(tracker, "s1", "move", 2, 2, null, 16);
        for (int i = 0; i < 20; i++) {
            EventTracker.addEvent$default(tracker, "s2", "click", i, 0, null, 16);
        }
        EventTracker.addEvent$default(tracker, " ", "click", 0, 0, null, 16);

        List<?> s1 = tracker.getEvents("s1");
        assertEquals(1, s1.size());
        assertEquals(Integer.valueOf(2), ((DesktopUserInteraction) s1.get(0)).x);
        List<?> s2 = tracker.getEvents("s2");
        assertEquals(8, s2.size());
        assertEquals(Integer.valueOf(19), ((DesktopUserInteraction) s2.get(0)).x);
        assertEquals(Integer.valueOf(12), ((DesktopUserInteraction) s2.get(7)).x);
        assertEquals(List.of(), tracker.getEvents(" "));

        tracker.updateState("s1", SessionStatus.CONNECTING, "Desk");
        EventTracker.setState$default(tracker, "s2", SessionStatus.CONNECTED);
        tracker.updateState("s1", SessionStatus.ERROR, null);
        assertEquals(Map.of("s1", SessionStatus.ERROR, "s2", SessionStatus.CONNECTED), tracker.stateFlowView.getValue());
        assertEquals("Desk", tracker.titles.get("s1"));
    }
}
