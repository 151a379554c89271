package go;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for rclone behind the gomobile rcbridge (rclone built into the app as a Go library, not
 * served here), called by the native Rcbridge methods (stubs/native/gojni.c). rbInitialize starts Debian's {@code rclone rcd} on 127.0.0.1 with the given config file, and
 * each rbRPC call is posted to that daemon's rc API, its HTTP status and body given back as the
 * reply. rbFinalize stops the daemon. The media server of the Go library is not part of
 * {@code rclone rcd}: starting it answers 501.
 */
public final class StandInRclone {
    private static Process daemon;
    private static int port;
    private static String proxyUrl;

    private StandInRclone() {}

    public static synchronized void rbInitialize(String configFile) {
        if (daemon != null && daemon.isAlive()) return;
        try {
            try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                port = probe.getLocalPort();
            }
            ProcessBuilder builder = new ProcessBuilder("rclone", "rcd", "--rc-no-auth",
                    "--rc-addr", "127.0.0.1:" + port, "--config", configFile)
                    .redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD);
            if (proxyUrl != null) {
                Map<String, String> env = builder.environment();
                env.put("HTTP_PROXY", proxyUrl);
                env.put("HTTPS_PROXY", proxyUrl);
            }
            daemon = builder.start();
            long deadline = System.currentTimeMillis() + 15000;
            while (true) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    return;
                } catch (IOException notYet) {
                    if (!daemon.isAlive() || System.currentTimeMillis() > deadline) {
                        rbFinalize();
                        throw new IllegalStateException("rclone rcd did not start");
                    }
                    Thread.sleep(50);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("rclone rcd could not start: " + e.getMessage(), e);
        }
    }

    public static synchronized void rbFinalize() {
        if (daemon == null) return;
        daemon.destroy();
        try {
            daemon.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        daemon = null;
    }

    public static StandInReply rbRPC(String method, String inJSON) {
        int rcPort;
        synchronized (StandInRclone.class) {
            if (daemon == null) {
                return new StandInReply(500, "{\"error\":\"rclone is not initialised\"}");
            }
            rcPort = port;
        }
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + rcPort + "/" + method).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write((inJSON == null || inJSON.isEmpty() ? "{}" : inJSON).getBytes(StandardCharsets.UTF_8));
            }
            int status = http.getResponseCode();
            InputStream body = status < 400 ? http.getInputStream() : http.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (body != null) {
                try (InputStream in = body) {
                    in.transferTo(text);
                }
            }
            return new StandInReply(status, text.toString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new StandInReply(500, "{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}");
        }
    }

    /** The proxy the next started daemon reaches remotes through. */
    public static synchronized void rbSetProxy(String proxyURL) {
        proxyUrl = proxyURL == null || proxyURL.isEmpty() ? null : proxyURL;
    }

    public static StandInReply rbMediaServerStatus() {
        return new StandInReply(200, "{\"port\":0}");
    }

    public static StandInReply rbStartMediaServer(String configJSON, long vfsID) {
        return new StandInReply(501, "{\"error\":\"the media server is not part of this rclone stand-in\"}");
    }

    public static StandInReply rbStopMediaServer() {
        return new StandInReply(200, "{}");
    }
}
