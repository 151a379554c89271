package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A published path's expiry (DispatchTask2 kind 10) drops only the entry of that profile and path
 * whose expiry has come (its expiry instant included), and leaves every other entry.
 */
public class PublishedPathExpiryTest {

    @Test
    public void dropsOnlyTheExpiredEntryOfThatProfileAndPath() {
        long now = System.currentTimeMillis();
        PublishedPathEntry expired = new PublishedPathEntry(now - 5000, now - 1000, "p1", "/srv/a");
        PublishedPathEntry dueNow = new PublishedPathEntry(now - 5000, now, "p1", "/srv/a");
        PublishedPathEntry renewed = new PublishedPathEntry(now - 5000, now + 3_600_000, "p1", "/srv/a");
        PublishedPathEntry otherPath = new PublishedPathEntry(now - 5000, now - 1000, "p1", "/srv/b");
        PublishedPathEntry otherProfile = new PublishedPathEntry(now - 5000, now - 1000, "p2", "/srv/a");
        PublishedPathStore store = new PublishedPathStore();
        store.stateFlow.setValue(Arrays.asList(expired, otherPath, dueNow, renewed, otherProfile));

        new DispatchTask2(store, "p1", "/srv/a", (byte) 10).run();

        assertEquals(Arrays.asList(otherPath, renewed, otherProfile), (List<?>) store.stateFlow.getValue());
    }
}
