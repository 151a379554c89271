package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.haven.app.HavenApp;

/** SessionGroup over the rclone sessions (binding 39's ProviderWrapper of binding 73): listed, active, closed by profile. */
@RunWith(RobolectricTestRunner.class)
public class ProviderWrapperTest {
    @Test
    public void connectedRcloneProfileIsListedAndClosedThroughTheSessionGroup() {
        HavenApp app = (HavenApp) RuntimeEnvironment.getApplication();
        AliasResolver aliases = (AliasResolver) ((HavenAppComponent) app.generatedComponent()).aliasResolverProvider.get();
        aliases.getSessions().setValue(Map.of("p-1", "cloud"));
        SessionGroup group = new SessionGroup(Set.of(new ProviderWrapper(aliases)), Collections.emptySet());

        List<UnifiedSession> sessions = group.collectOutput();
        assertEquals(1, sessions.size());
        assertEquals("p-1", sessions.get(0).profileId);
        assertEquals("cloud", sessions.get(0).label);
        assertEquals(ConnectionType.RCLONE, sessions.get(0).transport);
        assertTrue(group.hasActivity());

        group.sendInput("p-1");
        assertFalse(aliases.isConnected("p-1"));
        assertFalse(group.hasActivity());
    }
}
