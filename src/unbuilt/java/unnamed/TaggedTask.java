package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The stream server's threads. Kind 19 accepts clients on the server socket while the server
 * runs, each on its own thread (kind 20). Kind 20 answers one GET or HEAD of "/token/key" for a
 * registered stream, with one byte range if asked ("a-b", "a-" or "-n"), then closes.
 */
public final class TaggedTask implements Function0<Unit> {
    public final SftpStreamServer server;
    public final Object value;
    public final byte kind;

    public TaggedTask(SftpStreamServer server, Object value, byte kind) {
        this.server = server;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 19) {
            ServerSocket socket = (ServerSocket) value;
            Log.i("SftpStreamServer", "listening on 127.0.0.1:" + server.port);
            while (server.running) {
                try {
                    Socket client = socket.accept();
                    CommonUtils.newWorkerThread("sftp-stream-client", new TaggedTask(server, client, (byte) 20), 21);
                } catch (Exception e) {
                    break;
                }
            }
        } else {
            try (Socket socket = (Socket) value) {
                serve(socket);
            } catch (Exception e) {
                Log.d("SftpStreamServer", "client ended: " + e.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    private void serve(Socket socket) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        if (parts.length < 2) return;
        String range = null;
        for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine()) {
            if (header.regionMatches(true, 0, "Range:", 0, 6)) range = header.substring(6).trim();
        }
        OutputStream out = socket.getOutputStream();
        String path = parts[1];
        int query = path.indexOf('?');
        if (query >= 0) path = path.substring(0, query);
        path = path.startsWith("/") ? path.substring(1) : path;
        int slash = path.indexOf('/');
        String token = server.token;
        FileEntry entry = null;
        if (slash > 0 && !token.isEmpty()
                && MessageDigest.isEqual(path.substring(0, slash).getBytes(StandardCharsets.US_ASCII), token.getBytes(StandardCharsets.US_ASCII))) {
            entry = (FileEntry) server.streams.get(path.substring(slash + 1));
        }
        if (entry == null) {
            SftpStreamServer.write404(out);
            return;
        }
        long start = 0;
        long end = entry.size - 1;
        boolean ranged = range != null && range.startsWith("bytes=") && range.indexOf('-') >= 0;
        if (ranged) {
            String spec = range.substring(6);
            int dash = spec.indexOf('-');
            String from = spec.substring(0, dash);
            String to = spec.substring(dash + 1);
            if (!from.isEmpty()) {
                start = parse(from, 0);
                if (!to.isEmpty()) end = Math.min(end, parse(to, end));
            } else if (!to.isEmpty()) {
                start = Math.max(0, entry.size - parse(to, 0));
            }
        }
        if (start < 0 || start >= entry.size || end < start) {
            out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + entry.size
                    + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return;
        }
        long length = end - start + 1;
        String head = (ranged ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + start + "-" + end + "/" + entry.size + "\r\n"
                : "HTTP/1.1 200 OK\r\n")
                + "Content-Type: " + entry.contentType + "\r\nContent-Length: " + length
                + "\r\nAccept-Ranges: bytes\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        if ("HEAD".equals(parts[0])) {
            out.flush();
        } else if (entry.concurrentSafe) {
            SftpStreamServer.copyStream(out, entry, start, length);
        } else {
            // Streams that can't be read side by side take turns on the server's lock.
            synchronized (server.lock) {
                SftpStreamServer.copyStream(out, entry, start, length);
            }
        }
    }

    private static long parse(String text, long fallback) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
