package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session registry counts a listening MCP server as activity (binding 39's builder set, ProviderEntry kind 1). */
@RunWith(RobolectricTestRunner.class)
public class ProviderEntryTest {
    @Test
    public void aListeningMcpServerKeepsTheSessionGroupActive() {
        McpServer server = new McpServer(new ConsentManager(),
                new TelemetryClient(new PolicyStore(new PolicyDao(new ConnectionLogTest.SchemaDatabase()))), null, null);
        SessionGroup group = new SessionGroup(Collections.emptySet(), Set.of(new ProviderEntry(LazyRef.of(() -> server), (byte) 1)));

        assertFalse(group.hasActivity());
        server.start();
        try {
            assertTrue(group.hasActivity());
        } finally {
            server.stop();
        }
        assertFalse(group.hasActivity());
    }
}
