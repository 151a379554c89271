/*
 * Packs many small UI callbacks and a tiny HLS HTTP server into one class: produce switches on
 * kind and casts arg0 to arg2 to the types that branch needs. Most kinds update Compose
 * MutableState or call a callback or view model, often closing a dialog or menu by setting a flag
 * to false, and return UnitHolder.INSTANCE. Kind 28 runs the accept loop of a StringSearch server
 * and starts one worker thread per client, each with a new instance of kind 29, which falls into
 * the default branch. That branch reads one request, routes it by path to the index page, the
 * playlist JSON, an index switch, the m3u8 playlist, a .ts segment or a 404, and closes the
 * socket.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;


import sh.haven.core.local.proot.CustomBind;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.MirrorRegion;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * One class for many small callbacks: kind selects the branch in produce, and arg0 to arg2 are
 * read with a different type per kind.
 * Partial: kinds 0, 2-4, 6, 12-15, 17, 18, 20, 22, 24 and 25, whose bodies use names the
 * build lacks, wait with the first commit's whole class in src/unbuilt.
 */
public final class TaskDispatcher3 implements ValueProducer {
    /**
     * Chooses the branch in produce; any value with no case of its own, such as the 29 that kind
     * 28 passes for each client, runs the default HTTP connection handler.
     */
    public final byte kind;

    /**
     * Read as a MutableState by most UI kinds, but as a view model in kinds 1 and 27 and as the
     * StringSearch server in kind 28 and the default branch.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Stores each argument in the field of the same name, in the order given.
     */
    public TaskDispatcher3(Object arg0, Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Takes arg1 first; the two MutableState parameters fill arg0 and arg2, so the fields end up
     * the same as with the positional constructor.
     */
    public TaskDispatcher3(Object arg1, MutableState arg0, MutableState arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
    }

    /**
     * Takes kind first and a MutableState as arg0; only the parameter order differs from the other
     * constructors.
     */
    public TaskDispatcher3(byte kind, MutableState arg0, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
    }

    /**
     * Casts the three arguments to the types the current kind expects and returns
     * UnitHolder.INSTANCE from every branch that completes; an argument of the wrong type for a
     * kind fails with ClassCastException at its cast.
     */
    @Override
    public final Object produce() {
        long coordinate;
        Object result1 = null;
        switch (this.kind) {
            case 1:
                MonitorViewModel monitorviewmodel = (MonitorViewModel) this.arg0;
                String it = (String) this.arg1;
                // result1 stays null when the held value already equals the new string, so picking
                // the current value again clears it: held "a", pick "a" stores null; pick "b"
                // stores "b".
                if (!Objects2.areEqual((String) ((ValueHolder5) this.arg2).getValue(), it)) {
                    result1 = it;
                }
                monitorviewmodel.mutableState.setValue(result1);
                return UnitHolder.INSTANCE;
            case 5:
                ResultCallback3 resultCallback3 = (ResultCallback3) this.arg1;
                Integer num = (Integer) this.arg2;
                MutableState shownState = (MutableState) this.arg0;
                // The callback receives the number before the shown flag turns false.
                resultCallback3.invoke(num);
                shownState.setValue(false);
                return UnitHolder.INSTANCE;
            case 7:
                ActionCallbacks actionCallbacks = (ActionCallbacks) this.arg1;
                MutableState state1 = (MutableState) this.arg0;
                MutableState groupState = (MutableState) this.arg2;
                String strTrim = StringHelpers.trim((String) state1.getValue()).toString();
                // Nothing is emitted when the text is blank after trimming, e.g. "  " becomes ""
                // of length 0; the group is trimmed too but may be empty.
                if (strTrim.length() > 0) {
                    String group = StringHelpers.trim((String) groupState.getValue()).toString();
                    actionCallbacks.emit(new SearchRequest(strTrim, group));
                }
                return UnitHolder.INSTANCE;
            case 8:
                DiscoveredHost discoveredHost = (DiscoveredHost) this.arg1;
                MutableState addressState = (MutableState) this.arg0;
                MutableState hostnameState = (MutableState) this.arg2;
                // The address is always replaced. The hostname changes only when the current value
                // is blank and the host reported one.
                addressState.setValue(discoveredHost.address);
                if (!StringHelpers.isNotBlank((String) hostnameState.getValue())) {
                    String hostname = discoveredHost.hostname;
                    if (hostname != null) {
                        hostnameState.setValue(hostname);
                    }
                }
                return UnitHolder.INSTANCE;
            case 9:
                ConnectionGroup connectionGroup = (ConnectionGroup) this.arg1;
                MutableState groupIdState = (MutableState) this.arg0;
                MutableState groupDialogState = (MutableState) this.arg2;
                // Records the chosen group's id, then closes the picker by setting its flag to
                // false.
                groupIdState.setValue(connectionGroup.id);
                groupDialogState.setValue(false);
                return UnitHolder.INSTANCE;
            case 10:
                KeyIdentifier keyIdentifier = (KeyIdentifier) this.arg1;
                ResultCallback3 keyCallback = (ResultCallback3) this.arg2;
                MutableState keyDialogState = (MutableState) this.arg0;
                // The single chosen key is wrapped in a one-item list for sendJoinedText, and the
                // dialog flag is cleared afterwards.
                ConnectionFormKt.sendJoinedText(keyCallback, AndroidHelpers.asList(keyIdentifier));
                keyDialogState.setValue(false);
                return UnitHolder.INSTANCE;
            case 11:
                SshIdentity sshIdentity = (SshIdentity) this.arg1;
                MutableState identityIdState = (MutableState) this.arg0;
                MutableState identityDialogState = (MutableState) this.arg2;
                // Records the chosen identity's id before closing its dialog.
                identityIdState.setValue(sshIdentity.id);
                identityDialogState.setValue(false);
                return UnitHolder.INSTANCE;
            case 16:
                String first = (String) this.arg1;
                String second = (String) this.arg2;
                ((MutableState) this.arg0).setValue(new Pair2(first, second));
                return UnitHolder.INSTANCE;
            case 19:
                String selection = (String) this.arg1;
                ValueProducer valueProducer = (ValueProducer) this.arg2;
                // The producer runs first and its return value is dropped; only then is the
                // selection stored.
                valueProducer.produce();
                ((MutableState) this.arg0).setValue(selection);
                return UnitHolder.INSTANCE;
            case 21:
                ResultCallback3 regionCallback = (ResultCallback3) this.arg1;
                MirrorRegion mirrorRegion = (MirrorRegion) this.arg2;
                MutableState regionMenuState = (MutableState) this.arg0;
                // The region reaches the callback before the menu flag turns false.
                regionCallback.invoke(mirrorRegion);
                regionMenuState.setValue(false);
                return UnitHolder.INSTANCE;
            case 23:
                ResultCallback3 handler2 = (ResultCallback3) this.arg1;
                ProtocolType2 item = (ProtocolType2) this.arg2;
                ((MutableState) this.arg0).setValue(false);
                handler2.invoke(item.getName());
                return UnitHolder.INSTANCE;
            case 26:
                CaAuthority authority = (CaAuthority) this.arg1;
                MutableState authorityState = (MutableState) this.arg0;
                MutableState authorityDialogState = (MutableState) this.arg2;
                // Stores the chosen authority itself, not an id, then closes the dialog.
                authorityState.setValue(authority);
                authorityDialogState.setValue(false);
                return UnitHolder.INSTANCE;
            case 28:
                StringSearch search = (StringSearch) this.arg0;
                ServerSocket serverSocket = (ServerSocket) this.arg1;
                File streamDir = (File) this.arg2;
                Log.i("HlsStreamServer", "HLS server listening on port " + search.port);
                // Accepts clients until search.running turns false or accept throws; each socket
                // goes to a new worker thread running kind 29, which lands in the default branch,
                // so a slow client does not hold up the next accept.
                while (search.running) {
                    try {
                        Socket clientSocket = serverSocket.accept();
                        ViewUtilsKt.newWorkerThread("hls-client", new TaskDispatcher3(search, clientSocket, streamDir, (byte) 29), 21);
                    } catch (Exception e) {
                        break;
                    }
                }
                return UnitHolder.INSTANCE;
            case 27:
                DesktopViewModel sessionsViewModel = (DesktopViewModel) this.arg0;
                CoroutineScope launchScope = (CoroutineScope) this.arg1;
                ConnectionsViewModel2 connectionsViewModel2 = (ConnectionsViewModel2) this.arg2;
                // The session is added synchronously before the SessionJob is launched on the
                // given scope.
                sessionsViewModel.addSession();
                CoroutineLauncher.launch(launchScope, null, null, new SessionJob(connectionsViewModel2, null, (byte) 14), 3);
                return UnitHolder.INSTANCE;
            case 0:
            case 12:
            case 13:
            case 14:
            case 15:
            case 17:
            case 18:
            case 2:
            case 20:
            case 22:
            case 24:
            case 25:
            case 3:
            case 4:
            case 6:
                // Every kind listed here fails with an IllegalStateException naming the kind,
                // instead of falling through to the socket handler in default.
                throw new IllegalStateException("TaskDispatcher3 kind " + this.kind + " is not in the build");
            default:
                // Serves one HTTP request on the accepted socket and then closes it; arg2 is the
                // directory the playlist and segment files are read from.
                StringSearch server = (StringSearch) this.arg0;
                Socket socket = (Socket) this.arg1;
                File rootDir = (File) this.arg2;
                // The getClass calls here only force a NullPointerException on a null value.
                socket.getClass();
                try {
                    // With localOnly set, a peer whose address is not loopback gets an empty 403
                    // and its request is never read.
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
                        // A null first line means the client closed before sending anything; no
                        // response is written and the socket is still closed below.
                        String firstLine = reader.readLine();
                        if (firstLine != null) {
                            Log.d("HlsStreamServer", "HTTP " + socket.getInetAddress() + ": " + firstLine);
                            // skip the headers up to the blank line
                            String headerLine;
                            do {
                                headerLine = reader.readLine();
                            } while (headerLine != null && headerLine.length() > 0);
                            // Splits the request line on spaces, e.g. "GET /seg3.ts HTTP/1.1"
                            // gives three parts; a line with fewer than two parts gets no response
                            // at all.
                            List requestLine = StringHelpers.split(firstLine, new String[]{" "}, 0, 6);
                            if (requestLine.size() >= 2) {
                                // The query is dropped for routing: "/switch?i=2" routes as
                                // "/switch".
                                String path = StringHelpers.substringBefore((String) requestLine.get(1), '?');
                                OutputStream output = socket.getOutputStream();
                                // Both "/" and "/index.html" get the index page from the else
                                // branch below.
                                if (!path.equals("/") && !path.equals("/index.html")) {
                                    if (path.equals("/playlist.json")) {
                                        output.getClass();
                                        server.writePlaylist(output);
                                    } else if (HexParser.startsWith(path, "/switch", false)) {
                                        // The index is read from the raw target: "/switch?i=2&x=1"
                                        // keeps "i=2&x=1" after the last '?', loses "i=" to give
                                        // "2&x=1", is cut at '&' to "2" and parses in base 10 to
                                        // 2; a null result falls to the 400 below.
                                        Integer idx = HexParser.parseInt(10, StringHelpers.substringBefore(StringHelpers.replace(StringHelpers.substringAfterLast((String) requestLine.get(1), '?', ""), "i=", ""), '&'));
                                        if (idx != null) {
                                            int size = server.entries.size();
                                            int index = idx.intValue();
                                            // Only indexes of existing entries are accepted: with
                                            // 3 entries, 0 to 2 switch and answer JSON, while 3 or
                                            // -1 get 400.
                                            if (index >= 0 && index < size) {
                                                server.selectIndex(idx.intValue());
                                                String json = "{\"ok\":true,\"index\":" + idx + "}";
                                                Charset charset2 = TextCharsets.UTF_8;
                                                byte[] bytes2 = json.getBytes(charset2);
                                                bytes2.getClass();
                                                // Content-Length counts the UTF-8 bytes of the JSON
                                                // body, and the header block is written before the
                                                // body; the wildcard origin header lets pages from
                                                // any origin read the reply.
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
                                        StringSearch.sendFile(output, new File(rootDir, "stream.m3u8"), "application/vnd.apple.mpegurl");
                                    } else if (HexParser.endsWith(path, ".ts", false)) {
                                        // Only the last path segment names the file:
                                        // "/live/seg3.ts" is served as seg3.ts inside rootDir.
                                        String name = StringHelpers.substringAfterLast(path, '/', path);
                                        output.getClass();
                                        StringSearch.sendFile(output, new File(rootDir, name), "video/MP2T");
                                    } else {
                                        // Paths matching no route get an empty 404.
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
                                // One flush after whichever response this branch wrote.
                                output.flush();
                            }
                        }
                    }
                } catch (Throwable th) {
                    // On any Throwable the socket is closed through Broadcast.closeWithCause and
                    // the throwable rethrown; the inner catch swallows it, or any Exception from
                    // closeWithCause, and returns UnitHolder.INSTANCE, so only Errors leave
                    // produce.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        try {
                            Broadcast.closeWithCause(socket, th);
                            throw th2;
                        } catch (Exception e) {
                            return UnitHolder.INSTANCE;
                        }
                    }
                }
                try {
                    // Reached only when the request finished without throwing; a failure to close
                    // is ignored.
                    socket.close();
                } catch (Exception e2) {
                }
                return UnitHolder.INSTANCE;
        }
    }
}
