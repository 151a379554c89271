package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class IpAddressFetcherTest {

    @Test
    public void readsThePublicAddressFromTheService() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = " 203.0.113.7\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("haven.publicIpUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            assertEquals("203.0.113.7", IpAddressFetcher.fetchPublicIp());
        } finally {
            System.clearProperty("haven.publicIpUrl");
            server.stop(0);
        }
    }
}
