package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The connections list's rules: a collapsed group's rows, a profile's SSH identity, the search match. */
public class ConnectionScreenRulesTest {
    private final SshIdentity work = new SshIdentity("id-work", "Work", "alice", null, "k-1", 0L);
    private final SshIdentity home = new SshIdentity("id-home", "Home", "bob", "pw", null, 0L);

    /** Profile "p-1" ("Box", box.lan, user me) in group g-1 with the given identity id. */
    private static ConnectionProfile inGroup(String identityId) throws Exception {
        ConnectionProfile profile = ConnectionProfileDaoTest.sshProfile();
        set(profile, "groupId", "g-1");
        set(profile, "identityId", identityId);
        return profile;
    }

    private static void set(ConnectionProfile profile, String name, String value) throws Exception {
        java.lang.reflect.Field field = ConnectionProfile.class.getField(name);
        field.setAccessible(true);
        field.set(profile, value);
    }

    private static LinkedHashMap<String, ConnectionGroup> groupWithIdentity(String identityId) {
        LinkedHashMap<String, ConnectionGroup> groups = new LinkedHashMap<>();
        groups.put("g-1", new ConnectionGroup(0, 0, "g-1", "Servers", identityId, false));
        return groups;
    }

    @Test
    public void aCollapsedGroupHidesItsRowsButTheKeptOne() {
        List<String> order = List.of("p-0", "group-a", "p-1", "p-2", "group-b", "p-3");
        assertEquals(List.of("p-0", "group-a", "p-2", "group-b", "p-3"),
                ConnectionScreenKt.filterCollapsedGroups(order, Set.of("a"), "p-2"));
        assertEquals(List.of("p-0", "group-a", "group-b", "p-3"),
                ConnectionScreenKt.filterCollapsedGroups(order, Set.of("a"), null));
    }

    @Test
    public void aProfileWithoutAnIdentityTakesItsGroups() throws Exception {
        assertSame(home, ConnectionScreenKt.resolveIdentity(inGroup(null), groupWithIdentity("id-home"), List.of(work, home)));
        assertSame(work, ConnectionScreenKt.resolveIdentity(inGroup("id-work"), groupWithIdentity("id-home"), List.of(work, home)));
    }

    @Test
    public void noneOrAnUnknownIdGivesNoIdentity() throws Exception {
        assertNull(ConnectionScreenKt.resolveIdentity(inGroup("__none__"), groupWithIdentity("id-home"), List.of(work, home)));
        assertNull(ConnectionScreenKt.resolveIdentity(inGroup(null), groupWithIdentity("__none__"), List.of(work, home)));
        // An explicit id that matches no identity does not fall back to the group's.
        assertNull(ConnectionScreenKt.resolveIdentity(inGroup("id-gone"), groupWithIdentity("id-home"), List.of(work, home)));
    }

    @Test
    public void searchMatchesLabelHostOrUserOnlyWhileSearching() {
        ConnectionProfile profile = ConnectionProfileDaoTest.sshProfile();
        assertTrue(ConnectionScreenKt.matchesQuery(true, "box", profile));
        assertTrue(ConnectionScreenKt.matchesQuery(true, ".lan", profile));
        assertFalse(ConnectionScreenKt.matchesQuery(false, "box", profile));
        // The fields are lowered, the query is not.
        assertFalse(ConnectionScreenKt.matchesQuery(true, "Box", profile));
    }
}
