package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.jvm.functions.Function1;
import rikka.shizuku.Shizuku;
import sh.haven.core.local.ShizukuServerStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Shizuku listeners that the app's start registers (ShizukuListener behind the Shizuku API's
 * listener interfaces): a binder from the Shizuku service makes the shell available and starts its
 * warm-up once, a granted permission reaches each waiting callback once, and the binder's loss
 * makes the shell unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class ShizukuListenerTest {
    @Test
    public void listenersFollowTheShizukuService() {
        Application app = RuntimeEnvironment.getApplication();
        ShizukuShell.init();
        List<Object> results = new ArrayList<>();
        Function1 callback = granted -> {
            results.add(granted);
            return null;
        };
        try {
            Shizuku.onBinderReceived(new ShizukuServerStub(app), app.getPackageName());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShizukuShell.isAvailable());
            assertTrue(ShizukuShell.warmupStarted);

            ShizukuShell.permissionCallbacks.add(callback);
            Shizuku.requestPermission(7);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(true), results);
            // A callback runs for one result only.
            assertTrue(ShizukuShell.permissionCallbacks.isEmpty());
        } finally {
            ShizukuShell.permissionCallbacks.remove(callback);
            Shizuku.onBinderReceived(null, app.getPackageName());
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShizukuShell.isAvailable());
    }
}
