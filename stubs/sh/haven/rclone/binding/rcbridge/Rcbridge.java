package sh.haven.rclone.binding.rcbridge;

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
 * Stand-in for the gomobile rcbridge (rclone built into the app as a Go library, not served here).
 * rbInitialize starts Debian's {@code rclone rcd} on 127.0.0.1 with the given config file, and
 * each rbRPC call is posted to that daemon's rc API, its HTTP status and body given back as the
 * RbResult. rbFinalize stops the daemon. The media server of the Go library is not part of
 * {@code rclone rcd}: starting it answers 501.
 */
public abstract class Rcbridge {
    private static Process daemon;
    private static int port;
    private static String proxyUrl;

    private Rcbridge() {}

    public static void touch() {}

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

    public static RbResult rbRPC(String method, String inJSON) {
        RbResult result = new RbResult();
        int rcPort;
        synchronized (Rcbridge.class) {
            if (daemon == null) {
                result.setStatus(500);
                result.setOutput("{\"error\":\"rclone is not initialised\"}");
                return result;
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
            result.setStatus(status);
            result.setOutput(text.toString(StandardCharsets.UTF_8));
        } catch (IOException e) {
            result.setStatus(500);
            result.setOutput("{\"error\":\"" + String.valueOf(e.getMessage()).replace("\"", "'") + "\"}");
        }
        return result;
    }

    /** The proxy the next started daemon reaches remotes through. */
    public static synchronized void rbSetProxy(String proxyURL) {
        proxyUrl = proxyURL == null || proxyURL.isEmpty() ? null : proxyURL;
    }

    public static RbResult rbMediaServerStatus() {
        RbResult result = new RbResult();
        result.setStatus(200);
        result.setOutput("{\"port\":0}");
        return result;
    }

    public static RbResult rbStartMediaServer(String configJSON, long vfsID) {
        RbResult result = new RbResult();
        result.setStatus(501);
        result.setOutput("{\"error\":\"the media server is not part of this rclone stand-in\"}");
        return result;
    }

    public static RbResult rbStopMediaServer() {
        RbResult result = new RbResult();
        result.setStatus(200);
        result.setOutput("{}");
        return result;
    }
}
