package sh.haven.core.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CodeWaiter;
import unnamed.ServiceException;
import unnamed.ShizukuPtyClient;

@RunWith(RobolectricTestRunner.class)
public class ShizukuPtyConnectionTest {

    static final class Service extends IShizukuPtyService.Stub {
        public ParcelFileDescriptor openPtySession(String id, String command, String[] args, String[] env, int rows, int cols) { return null; }
        public int resizeSession(String id, int rows, int cols) { return 0; }
        public int waitExit(String id) { return 0; }
        public void closeSession(String id) { }
        public void startPipeSession(String id, String command, String[] args, String[] env) { }
        public ParcelFileDescriptor takeSessionFd(String id, int index) { return null; }
        public void destroy() { }
    }

    @Test
    public void boundServiceReachesTheWaiterAndADeadBinderFailsIt() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(context, "sh.haven.core.local.ShizukuPtyUserService");
        Service service = new Service();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name, service);
        ShizukuPtyClient client = new ShizukuPtyClient();
        client.pending = new CodeWaiter<>();
        ShizukuPtyConnection connection = new ShizukuPtyConnection(client);
        assertTrue(context.bindService(new Intent().setComponent(name), connection, Context.BIND_AUTO_CREATE));
        ShadowLooper.idleMainLooper();
        assertSame(service, client.service);
        assertSame(service, client.pending.getCompleted());

        connection.onServiceDisconnected(name);
        assertNull(client.service);
        client.pending = new CodeWaiter<>();
        connection.onServiceConnected(name, null);
        assertTrue(client.pending.getCompletionExceptionOrNull() instanceof ServiceException);
        assertEquals("Shizuku returned a dead UserService binder.", client.pending.getCompletionExceptionOrNull().getMessage());
    }
}
