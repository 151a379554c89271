package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KvmClient against a loopback stand-in of the KVM HTTP API: login, then the streamer status. */
@RunWith(RobolectricTestRunner.class)
public class KvmClientTest {
    private HttpServer server;
    private KvmClient client;

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/auth/login", exchange -> {
            String form = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            if (form.equals("user=admin&passwd=s3cret")) {
                reply(exchange, 200, "{\"ok\":true,\"result\":{\"token\":\"tok1\"}}");
            } else {
                reply(exchange, 200, "{\"ok\":false,\"message\":\"bad credentials\"}");
            }
        });
        server.createContext("/api/streamer", exchange -> {
            boolean authed = "tok1".equals(exchange.getRequestHeaders().getFirst("token"))
                    && exchange.getRequestURI().getQuery().contains("auth_token=tok1");
            if (authed) {
                reply(exchange, 200, "{\"ok\":true,\"result\":{\"streamer\":{\"source\":{\"online\":true,"
                        + "\"resolution\":{\"width\":1920,\"height\":1080},\"captured_fps\":30}}}}");
            } else {
                reply(exchange, 401, "{\"ok\":false}");
            }
        });
        server.createContext("/api/auth/check", exchange -> reply(exchange, 401, "{}"));
        server.start();
    }

    @After
    public void stop() {
        if (client != null) client.close();
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private KvmClient client(String password) {
        HttpClient http = new HttpClient(new OkHttpClient.Builder());
        HttpUrl base = HttpUrl.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        client = new KvmClient(http, http, http, base, "admin", password);
        return client;
    }

    @Test
    public void logsInAndReadsTheStreamerStatus() {
        VideoState state = client("s3cret").getStreamerState();
        assertTrue(state.signal);
        assertEquals("1920x1080", state.resolution);
        assertEquals(30.0, state.fps, 0.0);
    }

    @Test
    public void wrongLoginRaisesKvmException() {
        try {
            client("wrong").getStreamerState();
            fail("expected KvmException");
        } catch (KvmException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("bad credentials"));
        }
        assertNull(client.authToken);
    }
}
