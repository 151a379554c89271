package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LocalSocketShadows.ShadowLocalServerSocket.class, LocalSocketShadows.ShadowLocalSocket.class})
public class NotifyBridgeServerTest {

    private static JSONObject send(String request) throws Exception {
        try (LocalSocket socket = new LocalSocket()) {
            socket.connect(new LocalSocketAddress("haven-notify", LocalSocketAddress.Namespace.ABSTRACT));
            socket.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
            socket.shutdownOutput();
            InputStream input = socket.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int read; (read = input.read(buffer)) > 0; ) {
                reply.write(buffer, 0, read);
            }
            return new JSONObject(reply.toString(StandardCharsets.UTF_8.name()));
        }
    }

    @Test
    public void messageSentToTheSocketIsPostedAndCounted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotifyServerController controller = new NotifyServerController(new NotificationHelper(context));
        assertTrue(controller.ensureStarted().getBoolean("attached"));
        try {
            JSONObject reply = send("Build finished\nmake exited with 0\n");
            assertTrue(reply.toString(), reply.getBoolean("ok"));

            Notification posted = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(reply.getInt("id"));
            assertEquals("Build finished", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("make exited with 0", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

            JSONObject status = controller.ensureStarted();
            assertTrue(status.getBoolean("alreadyRunning"));
            assertEquals(1, status.getInt("posted"));
            assertEquals(1, status.getInt("clients"));
        } finally {
            controller.server.stop();
        }
    }
}
