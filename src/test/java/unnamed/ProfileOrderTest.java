package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.Test;

/**
 * The connection list's order (FilteredGroupList's comparators, ProfileOrderComparator): profiles
 * and groups by their stored place, ties in the order given; SortComparator's string-key kinds.
 */
public class ProfileOrderTest {

    /** The test's SSH profile under another id and stored place. */
    private static ConnectionProfile profile(String id, int sortOrder) {
        return ConnectionProfile.copy(ConnectionProfileDaoTest.sshProfile(), id, null, null, 0, null, null, null, null, null, false, false, 0, null, sortOrder, null,
                null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0,
                null, null, null, false, null, false, 0, false, null, null, false, false, false, null, null,
                false, null, null, null, null, null, false, null, 0, null, null, null, false, null, null,
                null, 0, null, null, null, null, null, false, null, null, null, null, null, 0, 0, false, null,
                null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
                null, false, null, null, null, null, null, null, false, null, false, null, null, null, null,
                null, false, 0, false, false, false, null, 0, null, false, null, false, null, null, null, 0,
                -2 & ~8192, -1, -1, -1);
    }

    private static List<String> ids(List<?> items) {
        List<String> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(item instanceof ConnectionProfile ? ((ConnectionProfile) item).id : ((ConnectionGroup) item).id);
        }
        return ids;
    }

    @Test
    public void profilesAndGroupsFollowTheirStoredPlace() {
        List<ConnectionProfile> profiles = Arrays.asList(profile("b", 2), profile("a", 0), profile("c", 0));
        assertEquals(Arrays.asList("a", "c", "b"), ids(CollectionsKt.sortedWith(profiles, new ProfileOrderComparator((byte) 12))));
        assertEquals(Arrays.asList("a", "c", "b"), ids(CollectionsKt.sortedWith(profiles, new ProfileOrderComparator((byte) 14))));
        List<ConnectionGroup> groups = Arrays.asList(new ConnectionGroup(0, 5, "g1", "Work", null, false),
                new ConnectionGroup(0, 1, "g2", "Home", null, false));
        assertEquals(Arrays.asList("g2", "g1"), ids(CollectionsKt.sortedWith(groups, new ProfileOrderComparator((byte) 13))));
    }

    @Test
    public void entriesSortByTheirKeyWithNullFirst() {
        List<AbstractMap.SimpleEntry<String, Integer>> entries = Arrays.asList(new AbstractMap.SimpleEntry<>("b", 1),
                new AbstractMap.SimpleEntry<>(null, 2), new AbstractMap.SimpleEntry<>("a", 3));
        List<?> sorted = CollectionsKt.sortedWith(entries, new SortComparator((byte) 18));
        assertEquals(Arrays.asList(2, 3, 1), Arrays.asList(((AbstractMap.SimpleEntry<?, ?>) sorted.get(0)).getValue(),
                ((AbstractMap.SimpleEntry<?, ?>) sorted.get(1)).getValue(), ((AbstractMap.SimpleEntry<?, ?>) sorted.get(2)).getValue()));
    }
}
