package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.List;

/**
 * One class for many small callbacks: kind selects the branch in produce, and arg0 to arg2 are
 * read with a different type per kind. Only the kinds whose callers are in the build are here
 * (28, the HLS stream server's accept loop, and 29, its client handler); the first commit's whole
 * class waits in src/unbuilt.
 */
public final class TaskDispatcher3 implements ValueProducer {
    public final byte kind;

    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public TaskDispatcher3(Object arg0, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 28:
                StringSearch search = (StringSearch) this.arg0;
                ServerSocket serverSocket = (ServerSocket) this.arg1;
                File streamDir = (File) this.arg2;
                Log.i("HlsStreamServer", "HLS server listening on port " + search.port);
                // running is checked only between accepts. Any accept failure, such as a closed
                // socket, ends the loop.
                while (search.running) {
                    try {
                        Socket clientSocket = serverSocket.accept();
                        // Each client gets its own thread, handled by the default branch (kind 29)
                        // with the same server and directory.
                        ViewUtilsKt.newWorkerThread("hls-client", new TaskDispatcher3(search, clientSocket, streamDir, (byte) 29), 21);
                    } catch (Exception e) {
                        break;
                    }
                }
                return UnitHolder.INSTANCE;
            default:
                StringSearch server = (StringSearch) this.arg0;
                Socket socket = (Socket) this.arg1;
                File rootDir = (File) this.arg2;
                socket.getClass();
                try {
                    // With localOnly set, a non-loopback peer gets an empty 403 and nothing from
                    // the request is read.
                    if (server.localOnly && !socket.getInetAddress().isLoopbackAddress()) {
                        Log.w("HlsStreamServer", "Rejected non-local connection from " + socket.getInetAddress());
                        OutputStream out = socket.getOutputStream();
                        String response = "HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n";
                        Charset charset = TextCharsets.UTF_8;
                        byte[] bytes = response.getBytes(charset);
                        bytes.getClass();
                        out.write(bytes);
                    } else {
                        InputStream inputStream = socket.getInputStream();
                        inputStream.getClass();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, TextCharsets.UTF_8), 8192);
                        String firstLine = reader.readLine();
                        // A connection that closes before sending a line gets no response and is
                        // just closed.
                        if (firstLine != null) {
                            Log.d("HlsStreamServer", "HTTP " + socket.getInetAddress() + ": " + firstLine);
                            // skip the headers up to the blank line
                            String headerLine;
                            do {
                                headerLine = reader.readLine();
                            } while (headerLine != null && headerLine.length() > 0);
                            List requestLine = StringHelpers.split(firstLine, new String[]{" "}, 0, 6);
                            // A line must contain at least a method and a path; otherwise nothing
                            // is written.
                            if (requestLine.size() >= 2) {
                                // The query string is dropped before matching the path.
                                String path = StringHelpers.substringBefore((String) requestLine.get(1), '?');
                                OutputStream output = socket.getOutputStream();
                                if (!path.equals("/") && !path.equals("/index.html")) {
                                    if (path.equals("/playlist.json")) {
                                        output.getClass();
                                        server.writePlaylist(output);
                                    } else if (HexParser.startsWith(path, "/switch", false)) {
                                        Integer idx = HexParser.parseInt(10, StringHelpers.substringBefore(StringHelpers.replace(path, "i=", ""), '&'));
                                        if (idx != null) {
                                            int size = server.entries.size();
                                            int index = idx.intValue();
                                            // Only indices from 0 to size-1 are accepted; anything
                                            // else, or a non-number, gets an empty 400.
                                            if (index >= 0 && index < size) {
                                                server.selectIndex(idx.intValue());
                                                String json = "{\"ok\":true,\"index\":" + idx + "}";
                                                Charset charset2 = TextCharsets.UTF_8;
                                                byte[] bytes2 = json.getBytes(charset2);
                                                bytes2.getClass();
                                                // Content-Length is the byte count of the UTF-8
                                                // body, not its character count.
                                                String headers = "HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + bytes2.length + "\r\nAccess-Control-Allow-Origin: *\r\n\r\n";
                                                byte[] bytes3 = headers.getBytes(charset2);
                                                bytes3.getClass();
                                                output.write(bytes3);
                                                output.write(bytes2);
                                            } else {
                                                String response2 = "HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n";
                                                Charset charset3 = TextCharsets.UTF_8;
                                                byte[] bytes4 = response2.getBytes(charset3);
                                                bytes4.getClass();
                                                output.write(bytes4);
                                            }
                                        } else {
                                            String response2 = "HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n";
                                            Charset charset3 = TextCharsets.UTF_8;
                                            byte[] bytes4 = response2.getBytes(charset3);
                                            bytes4.getClass();
                                            output.write(bytes4);
                                        }
                                    } else if (HexParser.endsWith(path, ".m3u8", false)) {
                                        output.getClass();
                                        // Any path ending in .m3u8 is served the fixed stream.m3u8
                                        // file.
                                        StringSearch.sendFile(output, new File(rootDir, "stream.m3u8"), "application/vnd.apple.mpegurl");
                                    } else if (HexParser.endsWith(path, ".ts", false)) {
                                        // Only the last path segment is used as the file name, for
                                        // example "/a/seg3.ts" gives "seg3.ts" in rootDir.
                                        String name = StringHelpers.substringAfterLast(path, '/', path);
                                        output.getClass();
                                        StringSearch.sendFile(output, new File(rootDir, name), "video/MP2T");
                                    } else {
                                        String response3 = "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n";
                                        Charset charset4 = TextCharsets.UTF_8;
                                        byte[] bytes5 = response3.getBytes(charset4);
                                        bytes5.getClass();
                                        output.write(bytes5);
                                    }
                                } else {
                                    output.getClass();
                                    StringSearch.sendIndex(output);
                                }
                                // One flush after whichever response was written.
                                output.flush();
                            }
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        try {
                            // On failure the socket is closed with the cause, and the exception
                            // rethrown from here is swallowed.
                            Broadcast.closeWithCause(socket, th);
                            throw th2;
                        } catch (Exception e) {
                            return UnitHolder.INSTANCE;
                        }
                    }
                }
                try {
                    // On the normal path the socket is closed here, and close errors are ignored.
                    socket.close();
                } catch (Exception e2) {
                }
                return UnitHolder.INSTANCE;
        }
    }
}
