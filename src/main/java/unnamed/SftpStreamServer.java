package unnamed;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class SftpStreamServer implements Closeable {
    private static final String TAG = "SftpStreamServer";

    /**
     * Maps the key built in registerStream to its FileEntry; registering the same key again
     * replaces the earlier entry.
     */
    public final ConcurrentHashMap streams = new ConcurrentHashMap<>();
    public volatile boolean running;
    public volatile int port;
    public final Object lock = new Object();
    public ServerSocket serverSocket;
    public final byte[] tokenBytes = new byte[32];
    public volatile String token = "";

    public static int startServer(SftpStreamServer server) {
        try {
            synchronized (server.lock) {
            // When already running, the current port is returned, so repeated calls neither make a
            // new token nor open a second socket.
            if (server.running) return server.port;
            new SecureRandom().nextBytes(server.tokenBytes);
            final byte[] source = server.tokenBytes;
            final Base64Codec codec = Base64Codec.URL_SAFE;
            final int length = source.length;
            RangeChecks.checkRange(0, length, source.length);
            final int capacity = codec.encodedSize(length);
            final byte[] encoded = new byte[capacity];
            RangeChecks.checkRange(0, length, source.length);
            final int needed = codec.encodedSize(length);
            // If either size check fails, the fail helper is called and 0 is returned instead of a
            // port.
            if (capacity < 0) {
                RangeErrors.fail("destination offset: 0, destination size: " + capacity);
                return 0;
            }
            if (needed < 0 || needed > capacity) {
                RangeErrors.fail("The destination array does not have enough capacity, destination offset: 0, destination size: "
                        + capacity + ", capacity needed: " + needed);
                return 0;
            }

            // Base64-encode the token bytes, breaking lines only if the codec asks for it
            final byte[] alphabet = codec.urlSafe ? Base64Alphabets.URL_SAFE : Base64Alphabets.STANDARD;
            final int groupsPerLine = codec.lineBreaks ? codec.groupsPerLine : Integer.MAX_VALUE;
            int srcIndex = 0;
            int dstIndex = 0;
            // Each pass turns 3 input bytes into 4 characters. For the 32 token bytes, 10 full
            // groups use 30 bytes and 40 output slots, which leaves 2 bytes for the tail.
            while (srcIndex + 2 < length) {
                final int groups = Math.min((length - srcIndex) / 3, groupsPerLine);
                for (int group = 0; group < groups; group++) {
                    // Masking with 0xff stops negative bytes from sign-extending before the three
                    // are packed into 24 bits.
                    final int bits = (source[srcIndex] & 0xff) << 16 | (source[srcIndex + 1] & 0xff) << 8 | source[srcIndex + 2] & 0xff;
                    srcIndex += 3;
                    encoded[dstIndex] = alphabet[bits >>> 18];
                    encoded[dstIndex + 1] = alphabet[bits >>> 12 & 0x3f];
                    encoded[dstIndex + 2] = alphabet[bits >>> 6 & 0x3f];
                    encoded[dstIndex + 3] = alphabet[bits & 0x3f];
                    dstIndex += 4;
                }
                // A separator follows a full line only when more input remains, so the output
                // never ends with one; an Integer.MAX_VALUE line length means none is ever added.
                if (groups == groupsPerLine && srcIndex != length) {
                    encoded[dstIndex] = Base64Codec.LINE_SEPARATOR[0];
                    encoded[dstIndex + 1] = Base64Codec.LINE_SEPARATOR[1];
                    dstIndex += 2;
                }
            }
            final int remaining = length - srcIndex;
            if (remaining == 1) {
                final int bits = (source[srcIndex] & 0xff) << 4;
                encoded[dstIndex] = alphabet[bits >>> 6];
                encoded[dstIndex + 1] = alphabet[bits & 0x3f];
                encoded[dstIndex + 2] = '=';
                encoded[dstIndex + 3] = '=';
                srcIndex++;
            } else if (remaining == 2) {
                // Two leftover bytes give 16 bits, shifted left 2 into three 6-bit digits plus one
                // '='; one leftover byte is shifted left 4 into two digits plus two '='.
                final int bits = (source[srcIndex] & 0xff) << 10 | (source[srcIndex + 1] & 0xff) << 2;
                encoded[dstIndex] = alphabet[bits >>> 12];
                encoded[dstIndex + 1] = alphabet[bits >>> 6 & 0x3f];
                encoded[dstIndex + 2] = alphabet[bits & 0x3f];
                encoded[dstIndex + 3] = '=';
                srcIndex += 2;
            }
            if (srcIndex != length) {
                Checks.failCheck("Check failed.");
                return 0;
            }

            // ISO-8859-1 maps each encoded byte to exactly one char, and the trailing '=' padding
            // is trimmed from the token.
            server.token = StringUtils.trimEnd(new String(encoded, CharsetConstants.ISO_8859_1), '=');
            final ServerSocket socket = new ServerSocket(0, 4, InetAddress.getByName("127.0.0.1"));
            server.serverSocket = socket;
            server.port = socket.getLocalPort();
            // running turns true only after the socket is bound and its port recorded, and before
            // the task is handed to CommonUtils.newWorkerThread under the name sftp-stream-http.
            server.running = true;
            CommonUtils.newWorkerThread("sftp-stream-http", new TaggedTask(server, socket, (byte) 19), 21);
            return server.port;
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from binding, leave unwrapped through
            // sneakyThrow; the lock is released and running stays false.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        // running is cleared first, then the socket is closed, which makes a pending accept on it
        // fail; errors from closing are ignored.
        running = false;
        try { if (serverSocket != null) serverSocket.close(); } catch (Exception e) { }
        serverSocket = null;
        // Dropping the entries and zeroing the token bytes voids every URL handed out so far; a
        // later startServer makes a new token.
        streams.clear();
        token = "";
        Arrays.fill(tokenBytes, 0, tokenBytes.length, (byte) 0);
        port = 0;
    }

    /**
     * The key is the path with leading and trailing '/' trimmed, split on '/', with each segment
     * passed through SftpResultMapper and rejoined with '/'. For /home/u/a.mkv the URL is '/', the
     * token, '/', then the mapped home/u/a.mkv. Before startServer the token is empty, so the URL
     * starts with //.
     */
    public final String registerStream(String path, long size, String contentType, StreamSource opener, boolean seekable) {
        final String streamPath = path;
        final String ct = contentType;
        final StreamSource op = opener;
        final long sz = size;
        final boolean online = seekable;

        String key = CollectionUtils.joinToString(
                StringUtils.splitSegments(StringUtils.trimChar(streamPath, '/'), new char[]{'/'}, 0, 6),
                "/", (CharSequence) null, (CharSequence) null,
                new SftpResultMapper((byte) 19), 30);
        streams.put(key, new FileEntry(streamPath, sz, ct, op, online));
        return "/" + token + "/" + key;
    }

    /** Convenient overload with default seekable = false. */
    public static String registerStreamUrl(SftpStreamServer server, String path, long size, String contentType, StreamSource opener) {
        return server.registerStream(path, size, contentType, opener, false);
    }

    /**
     * Sends a fixed 404 with an empty body and Connection: close, flushed at once.
     */
    public static void write404(OutputStream out) throws IOException {
        byte[] b = "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(CharsetConstants.US_ASCII);
        out.write(b);
        out.flush();
    }

    /**
     * Opens the source at offset and copies at most length bytes in 64 KiB chunks, stopping early
     * at end of input. If open fails, the error is logged and nothing is written. Read and write
     * errors propagate after the input is closed.
     */
    public static void copyStream(OutputStream out, FileEntry fe, long offset, long length) throws IOException {
        final InputStream kIn;
        try {
            kIn = fe.opener.open(offset);
        } catch (Exception e) {
            Log.e(TAG, "open " + fe.path + "@" + offset + " failed", e);
            return;
        }

        try (InputStream in = kIn) {
            final byte[] buf = new byte[65536];
            long remain = length;
            while (true) {
                if (remain <= 0) break;
                int want = (int) Math.min(65536L, remain);
                int n = in.read(buf, 0, want);
                if (n < 0) break;
                out.write(buf, 0, n);
                remain -= n;
            }
            out.flush();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
