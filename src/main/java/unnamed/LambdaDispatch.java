/*
 * Turns a target, a value and a kind byte into one deferred action: the constructor stores the
 * three, and produce() switches on kind, casts target and value to what that kind expects, and
 * runs it. Most kinds hand the value to a ResultCallback3 or a view model. Kinds 19 and 20
 * together form a small local HTTP server for SFTP file entries. Kind 19 accepts connections in a
 * loop and runs each socket through a new kind-20 instance on its own worker thread. Kind 20
 * parses one request, checks the access token, and answers with a full, partial or range-error
 * response.
 */
package unnamed;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.MutableState;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.talrelix.terminal.KeyboardHandler;
import org.talrelix.terminal.SelectionManager;
import org.talrelix.terminal.TerminalKt;

/**
 * Runs one of several small actions chosen by kind. The types of target and value depend on kind,
 * and a mismatched pair throws ClassCastException when produced. Most kinds return
 * UnitHolder.INSTANCE; kinds 0 and 22 return a Boolean, 16 a state, and 25 and 26 whatever
 * TerminalKt returns.
 * Partial: kinds 0, 3, 4, 6-8, 14-17, 21-23, 25-27 and the default, whose bodies use names the build lacks,
 * wait with the first commit's whole class in src/unbuilt.
 */
public final class LambdaDispatch implements ValueProducer {
    /**
     * Selects the branch of produce(); only bytes with their own working case do anything, and
     * every other value throws.
     */
    public final byte kind;
    public final Object target;
    /**
     * Argument handed to the target; kind 12 passes it uncast, while kind 11 passes only its
     * getInfo() result.
     */
    public final Object value;

    /**
     * Arguments come as target, value, kind, so kind 19 builds a client handler as (server,
     * socket, 20).
     */
    public LambdaDispatch(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public final Object produce() {
        Object result;
        switch (this.kind) {
            case 1:
                ((ResultCallback3) this.target).invoke((ListEvent) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 2:
                ((ResultCallback3) this.target).invoke((DetailEvent) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 9:
                ((ResultCallback3) this.target).invoke((AmbiwidthSetting) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 10:
                ((ResultCallback3) this.target).invoke((ItemUpdate) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 11:
                ((ResultCallback3) this.target).invoke(((ConnectionInfo) this.value).getInfo());
                result = UnitHolder.INSTANCE;
                break;
            case 12:
                ((ResultCallback3) this.target).invoke(this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 18:
                ((SftpViewModel) this.target).openProfile(((ConnectionProfile) this.value).id, null);
                result = UnitHolder.INSTANCE;
                break;
            case 19:
                SftpStreamServer streamServer = (SftpStreamServer) this.target;
                ServerSocket server = (ServerSocket) this.value;
                // The host in this log text is a literal; only the port is read from the server
                // object.
                Log.i("SftpStreamServer", "listening on 127.0.0.1:" + streamServer.port);
                // Loops until running is cleared or accept fails; the flag is read only between
                // connections, so a blocked accept keeps the loop alive until a client arrives or
                // the socket errors.
                while (streamServer.running) {
                    Socket client;
                    try {
                        client = server.accept();
                    } catch (Exception e) {
                        // Any accept failure, for example after the ServerSocket is closed, ends
                        // the loop instead of retrying.
                        break;
                    }
                    // Each client is served on its own thread by a kind-20 instance, so a long
                    // download does not hold up further accepts.
                    ViewUtilsKt.newWorkerThread("sftp-stream-client", new LambdaDispatch(streamServer, client, (byte) 20), 21);
                }
                result = UnitHolder.INSTANCE;
                break;
            case 20:
                SftpStreamServer requestServer = (SftpStreamServer) this.target;
                Socket socket = (Socket) this.value;
                try {
                    // closes the socket afterwards, keeping a close failure as suppressed
                    try {
                        InputStream input = socket.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(input, TextCharsets.UTF_8), 8192);
                        // A connection that closes before sending any line leaves requestLine null
                        // and gets no response at all.
                        String requestLine = reader.readLine();
                        if (requestLine != null) {
                            List parts = StringUtils.split(requestLine, new char[]{' '}, 0, 6);
                            // At least a method and a path are needed; a shorter request line is
                            // dropped without any response.
                            if (parts.size() >= 2) {
                                String method = (String) parts.get(0);
                                String path = (String) parts.get(1);
                                String rangeHeader = null;
                                // Reads headers up to the blank line or end of stream; only a
                                // Range header is kept, and if several appear the last one wins.
                                while (true) {
                                    String header = reader.readLine();
                                    if (header == null || header.length() == 0) {
                                        break;
                                    } else if (HexParser.startsWith(header, "Range:", true)) {
                                        // Keeps the trimmed text after the first colon, so "Range:
                                        // bytes=0-99" gives "bytes=0-99".
                                        rangeHeader = StringUtils.trim(StringUtils.substringAfter(header, ':', header)).toString();
                                    }
                                }
                                OutputStream output = socket.getOutputStream();
                                // Drops the query string and the slash affix, so "/abc/42?x=1"
                                // becomes "abc/42".
                                String path2 = StringUtils.trimAffix(StringUtils.substringBefore(path, '?'), "/");
                                int slash = StringUtils.indexOf('/', 0, 6, path2);
                                // slash must be above 0 so the token part is non-empty; the stream
                                // id is everything after the first slash and may itself contain
                                // slashes.
                                if (slash > 0) {
                                    String accessToken = path2.substring(0, slash);
                                    String streamId = path2.substring(slash + 1);
                                    FileEntry entry = null;
                                    // When the server holds no token, entry stays null and every
                                    // request is answered with 404.
                                    if (requestServer.token.length() != 0) {
                                        Charset charset = TextCharsets.ASCII;
                                        byte[] bytes = accessToken.getBytes(charset);
                                        byte[] bytes2 = requestServer.token.getBytes(charset);
                                        // Compares the ASCII bytes of the token from the path with
                                        // the server's own; only on a match is the id looked up in
                                        // streams.
                                        if (MessageDigest.isEqual(bytes, bytes2)) {
                                            entry = (FileEntry) requestServer.streams.get(streamId);
                                        }
                                    }
                                    // A wrong token and an unknown id both get the same 404.
                                    if (entry == null) {
                                        SftpStreamServer.write404(output);
                                    } else {
                                        // Defaults cover the whole entry: for size 1000, start is
                                        // 0 and end is 999; for size 0, end is -1 and the check
                                        // below answers 416.
                                        long start = 0;
                                        long end = entry.size - 1;
                                        boolean ranged = false;
                                        // Only a "bytes=" value is honoured; any other Range unit
                                        // is ignored and the whole entry is sent with 200.
                                        if (rangeHeader != null && HexParser.startsWith(rangeHeader, "bytes=", false)) {
                                            String spec = StringUtils.trimAffix(rangeHeader, "bytes=");
                                            int dash = StringUtils.indexOf('-', 0, 6, spec);
                                            // A spec with no dash leaves ranged false and also
                                            // falls back to a full 200 response.
                                            if (dash >= 0) {
                                                ranged = true;
                                                String startText = spec.substring(0, dash);
                                                String endText = spec.substring(dash + 1);
                                                if (startText.length() > 0) {
                                                    Long parsed = HexParser.parseLong(10, startText);
                                                    // An unparsable start counts as 0.
                                                    start = parsed != null ? parsed.longValue() : 0L;
                                                    if (endText.length() > 0) {
                                                        Long parsed2 = HexParser.parseLong(10, endText);
                                                        long requestedEnd = parsed2 != null ? parsed2.longValue() : end;
                                                        // An end past the last byte is clamped, so
                                                        // "bytes=100-5000" on size 1000 serves 100 to 999;
                                                        // an unparsable end also keeps end at size minus
                                                        // one.
                                                        if (requestedEnd <= end) {
                                                            end = requestedEnd;
                                                        }
                                                    }
                                                } else if (endText.length() > 0) {
                                                    // suffix range: the last N bytes
                                                    Long suffix = HexParser.parseLong(10, endText);
                                                    // For size 1000, "bytes=-200" gives start 800 and
                                                    // end 999; a suffix larger than the size is clamped
                                                    // to start 0.
                                                    start = entry.size - (suffix != null ? suffix.longValue() : 0L);
                                                    if (start < 0) {
                                                        start = 0;
                                                    }
                                                }
                                            }
                                        }
                                        // A start beyond the data or a reversed range, such as
                                        // "bytes=2000-" or "bytes=500-100" on size 1000, gets 416
                                        // with the total size in Content-Range.
                                        if (start < 0 || start >= entry.size || end < start) {
                                            byte[] bytes3 = ("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + entry.size + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(TextCharsets.UTF_8);
                                            output.write(bytes3);
                                            output.flush();
                                        } else {
                                            // Both bounds are inclusive, so 100-199 is 100 bytes.
                                            long outLength = (end - start) + 1;
                                            StringBuilder responseHead = new StringBuilder();
                                            // Any parsed dash spec answers 206, even one covering
                                            // the whole entry such as "bytes=0-".
                                            if (ranged) {
                                                responseHead.append("HTTP/1.1 206 Partial Content\r\n");
                                                responseHead.append("Content-Range: bytes " + start + "-" + end + "/" + entry.size + "\r\n");
                                            } else {
                                                responseHead.append("HTTP/1.1 200 OK\r\n");
                                            }
                                            responseHead.append("Content-Type: " + entry.contentType + "\r\n");
                                            responseHead.append("Content-Length: " + outLength + "\r\n");
                                            responseHead.append("Accept-Ranges: bytes\r\n");
                                            responseHead.append("Connection: close\r\n\r\n");
                                            String head = responseHead.toString();
                                            byte[] bytes4 = head.getBytes(TextCharsets.UTF_8);
                                            output.write(bytes4);
                                            // HEAD gets the same headers, Content-Length included,
                                            // but no body.
                                            if (HexParser.isEqual(method, "HEAD")) {
                                                output.flush();
                                            } else if (entry.isConcurrentSafe) {
                                                SftpStreamServer.copyStream(output, entry, start, outLength);
                                            } else {
                                                synchronized (requestServer.lock) {
                                                    SftpStreamServer.copyStream(output, entry, start, outLength);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // A path without a token and an id, such as "/abc", gets 404.
                                    SftpStreamServer.write404(output);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // On any failure the socket is closed with that failure kept, then the
                        // failure is rethrown to the outer handler.
                        CloseableUtils.closeFinally(socket, t);
                        throw t;
                    }
                    // On the normal path the socket is closed after the response, matching the
                    // Connection: close header sent.
                    socket.close();
                } catch (Exception e) {
                    // Every failure, socket errors in the middle of a transfer included, is only
                    // logged by its message, and the thread then ends.
                    StringFormatter.debug("client ended: ", e.getMessage(), "SftpStreamServer");
                }
                result = UnitHolder.INSTANCE;
                break;
            case 5:
                RowSlot off = RowSlot.OFF;
                SnapshotStateList items = (SnapshotStateList) this.target;
                MutableState rowState = (MutableState) this.value;
                Iterable allKeys = KeyItem.ALL_KEYS;
                // Sizes the map from the key count, with a floor of 16, and uses LinkedHashMap so
                // the map keeps ALL_KEYS order.
                int capacity = MapSizing.mapCapacity(IterableSizes.collectionSizeOrDefault(allKeys, 10));
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                for (Object keyEntry : allKeys) {
                    KeyItem key = (KeyItem) keyEntry;
                    // ROW1_KEYS is checked first, so a key listed in both rows gets ROW1; keys in
                    // neither get OFF.
                    map.put(keyEntry, KeyItem.ROW1_KEYS.contains(key) ? RowSlot.ROW1 : KeyItem.ROW2_KEYS.contains(key) ? RowSlot.ROW2 : off);
                }
                // The new map is published to rowState before the list items are touched.
                rowState.setValue(map);
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    // Replaces each element in place with a copy made with OFF; set keeps the list
                    // size, so count stays valid through the loop.
                    items.set(i, RowItem.copy$default((RowItem) items.get(i), null, off, 1));
                }
                result = UnitHolder.INSTANCE;
                break;
            case 28:
                FocusRequester dialogViewModel = (FocusRequester) this.target;
                ((MutableState) this.value).setValue(false);
                DialogViewModel.resetDialog(dialogViewModel);
                result = UnitHolder.INSTANCE;
                break;
            case 13:
                // A sort menu row's tap: the row's order (the first commit's SettingsEvent) to the menu's choice.
                ((ResultCallback3) this.target).invoke((MenuOption) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 24:
                // A certificate-authority row's check (SharedHelpers2.PeerList): the first commit's
                // LabelUpdateCoroutine over EntryFetchTask, defined nowhere, as PeerListNames.kt writes it.
                PeerListNamesKt.checkAuthority((CaDiscoveryRepository) this.target, (CaAuthority) this.value);
                result = UnitHolder.INSTANCE;
                break;
            case 0:
            case 14:
            case 15:
            case 16:
            case 17:
            case 21:
            case 22:
            case 23:
            case 25:
            case 26:
            case 27:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            default:
                // Reached by each listed kind and by any other byte, such as 29 or -1; the message
                // names the kind.
                throw new IllegalStateException("LambdaDispatch kind " + this.kind + " is not in the build");
        }
        return result;
    }
}
