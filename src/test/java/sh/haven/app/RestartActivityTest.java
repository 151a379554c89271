package sh.haven.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The relaunch ends the old main process and starts the launcher activity again. */
@RunWith(RobolectricTestRunner.class)
public class RestartActivityTest {

    @Test
    public void relaunchKillsTheOldProcessAndStartsTheLauncherActivity() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName main = new ComponentName(app, "sh.haven.app.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);

        Intent intent = new Intent(app, RestartActivity.class).putExtra("main_pid", 4242);
        RestartActivity activity = Robolectric.buildActivity(RestartActivity.class, intent).create().get();

        assertTrue(ShadowProcess.wasKilled(4242));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(main, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
