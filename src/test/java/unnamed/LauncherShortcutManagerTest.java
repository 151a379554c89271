package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dynamic shortcuts follow the saved profiles: one a profile, gone with the profile. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutManagerTest {

    @Test
    public void shortcutsFollowTheSavedProfiles() {
        Context context = RuntimeEnvironment.getApplication();
        LauncherShortcutManager shortcuts = new LauncherShortcutManager(context, null);
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);

        shortcuts.publish(Arrays.asList(profile("p-1", "Box", 1), profile("p-2", "Nas", 0)));
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : manager.getDynamicShortcuts()) {
            ids.add(info.getId());
        }
        ids.sort(null);
        assertEquals(Arrays.asList("p-1", "p-2"), ids);
        ShortcutInfo first = manager.getDynamicShortcuts().get(0);
        assertEquals(first.getId(), first.getIntent().getStringExtra("sh.haven.extra.CONNECTION_ID"));

        shortcuts.publish(Arrays.asList(profile("p-2", "Nas", 0)));
        assertEquals(1, manager.getDynamicShortcuts().size());
        assertEquals("Nas", manager.getDynamicShortcuts().get(0).getShortLabel().toString());
    }

    private static ConnectionProfile profile(String id, String label, int sortOrder) {
        return new ConnectionProfile(id, label, "box.lan", 0, "me", null, null, null, false, null, null,
                null, null, 0, null, null, null, null, false, null, null, false, false, 0, null, null, null,
                null, null, false, null, null, null, null, null, false, null, 0, null, null, null, null,
                null, null, null, null, 0, 0, false, null, null, null, null, null, null, false, null, false,
                null, false, null, null, null, null, null, null, null, false, null, false, null, sortOrder, null, ~1,
                -1, -1, -1);
    }
}
