package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import kotlin.Unit;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The KVM desktop session against a loopback stand-in of the KVM HTTP API. */
@RunWith(RobolectricTestRunner.class)
public class GlkvmDesktopSessionTest {
    private HttpServer server;
    private GlkvmDesktopSession session;
    private final List<String> hid = new CopyOnWriteArrayList<>();
    private final List<Bitmap> frames = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws IOException {
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/auth/login", e -> reply(e, 200, "{\"ok\":true,\"result\":{\"token\":\"tok1\"}}".getBytes()));
        // the device serves its snapshot only under /api/, so the session's first path falls back
        server.createContext("/streamer/snapshot", e -> reply(e, 404, new byte[0]));
        server.createContext("/api/streamer/snapshot", e -> reply(e, 200, jpeg.toByteArray()));
        server.createContext("/api/hid/events/", e -> {
            hid.add(e.getRequestURI().getPath() + "?" + e.getRequestURI().getQuery().replace("&auth_token=tok1", ""));
            reply(e, 200, "{\"ok\":true}".getBytes());
        });
        server.createContext("/api/hid/inactivity", e -> reply(e, 200, "{\"ok\":true,\"result\":{\"inactivity\":12.5}}".getBytes()));
        server.createContext("/api/hid", e -> reply(e, 200, "{\"ok\":true,\"result\":{\"jiggler\":{\"active\":true}}}".getBytes()));
        server.start();
        HttpClient http = new HttpClient(new OkHttpClient.Builder());
        KvmClient client = new KvmClient(http, http, http,
                HttpUrl.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/"), "admin", "pw");
        session = new GlkvmDesktopSession(client, "us", frame -> { frames.add(frame); return Unit.INSTANCE; },
                () -> Unit.INSTANCE, failure -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    @After
    public void stop() {
        session.close();
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Test
    public void snapshotFrameSetsTheScreenAndInputReachesTheHidApi() {
        session.captureSnapshot();
        assertEquals(1, frames.size());
        assertEquals(640, frames.get(0).getWidth());
        assertEquals(360, frames.get(0).getHeight());
        assertEquals(640, session.api.screenWidth);
        assertEquals("api/", session.api.getSnapshotPath());

        session.sendKey("KeyA", true);
        session.sendKey(3, false);
        assertEquals(List.of("/api/hid/events/send_key?key=KeyA&state=1",
                "/api/hid/events/send_mouse_button?button=right&state=0"), hid);
    }

    @Test
    public void stateQueriesReadTheDeviceStatusAndTheSessionEnd() {
        assertEquals(Boolean.TRUE, new StateQuery(session, (byte) 1).produce());
        assertEquals(12.5, (Double) new StateQuery(session, (byte) 2).produce(), 0.0);
        assertEquals(Boolean.FALSE, new StateQuery(session, (byte) 4).produce());
        session.close();
        assertEquals(Boolean.TRUE, new StateQuery(session, (byte) 4).produce());
    }
}
