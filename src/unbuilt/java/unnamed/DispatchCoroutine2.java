/*
 * Bundles thirty one-shot coroutine jobs into one class, where stateIndex picks the job and
 * receiver is the object it acts on. create builds a fresh instance bound to the same receiver and
 * tag, and invoke runs that instance's body straight away on the calling thread. invokeSuspend
 * rethrows any failure result passed in, then runs the chosen job through to the end without
 * checking for suspension. The jobs cover session and channel teardown, peer discovery over a
 * local HTTP status endpoint, tool listing, JSON status replies and staging a root filesystem
 * image with progress published to a state flow. Any Throwable, checked or not, leaves
 * invokeSuspend unwrapped.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.core.local.DesktopManager;
import sh.haven.core.local.ProotManager;
import sh.haven.rclone.binding.ocbridge.Ocbridge;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class DispatchCoroutine2 extends ContinuationImpl3 implements Function2 {
    /**
     * Job selector from 0 to 29; create and invokeSuspend both switch on it. Each value expects a
     * receiver of one specific type, so a mismatch surfaces as a ClassCastException in create or
     * in the body.
     */
    public final byte stateIndex;
    /**
     * Stored untyped and cast to the job's expected type in each branch.
     */
    public final Object receiver;

    public DispatchCoroutine2(Object receiver, Continuation completion, byte stateIndex) {
        // Arity 2 matches Function2: the scope or JSON argument plus the completion continuation.
        super(2, completion);
        this.stateIndex = stateIndex;
        this.receiver = receiver;
    }

    /**
     * Job 9 returns Unit on every path; its only effects are on the receiver's tailscalePeers list
     * and the notifyPeersChanged call. When discovery is disabled it empties a non-empty list.
     * When enabled it replaces the list with the online peers it finds, but only if it finds at
     * least one.
     */
    private final Object discoverTailscalePeers(Object value) {
        // Rethrows a failure result delivered to the coroutine before any work is done.
        AppUtils2.throwIfError(value);
        boolean enabled = ((PeerDiscovery) this.receiver).tailscaleEnabled;
        PeerDiscovery discovery = (PeerDiscovery) this.receiver;
        // Disabled branch: stale peers are dropped. The emptiness check and the clear take the
        // lock separately, and listeners are notified only when something was removed.
        if (!enabled) {
            boolean empty;
            synchronized (discovery.tailscalePeers) {
                empty = discovery.tailscalePeers.isEmpty();
            }
            if (!empty) {
                PeerDiscovery target = (PeerDiscovery) this.receiver;
                synchronized (target.tailscalePeers) {
                    target.tailscalePeers.clear();
                }
                ((PeerDiscovery) this.receiver).notifyPeersChanged();
            }
            return UnitHolder.INSTANCE;
        }
        // Only query the local API when the Tailscale app is installed
        try {
            // getPackageInfo throws when the package is absent; that exception is taken as "not
            // installed" and ends the job without touching the list.
            discovery.context.getPackageManager().getPackageInfo("com.tailscale.ipn", 0);
        } catch (Exception e) {
            return UnitHolder.INSTANCE;
        }
        try {
            // Fixed local endpoint. The 2 s connect timeout keeps the job from hanging when
            // nothing listens, and 5 s is allowed for reading the body.
            URLConnection connection = new URL("http://100.100.100.100/localapi/v0/status").openConnection();
            connection.getClass();
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setConnectTimeout(2000);
            http.setReadTimeout(5000);
            http.setRequestMethod("GET");
            // Any status other than 200 ends the job with the peer list untouched.
            if (http.getResponseCode() != 200) {
                http.disconnect();
                return UnitHolder.INSTANCE;
            }
            InputStream inputStream = http.getInputStream();
            inputStream.getClass();
            Charset charset = TextCharsets.DEFAULT;
            InputStreamReader reader = new InputStreamReader(inputStream, charset);
            // The whole response is read into one string, through an 8192-char buffer, before it
            // is parsed.
            String body = ReaderUtils.readText(new BufferedReader(reader, 8192));
            http.disconnect();
            // Only the "Peer" object is used. Each of its keys maps to one peer object, and the
            // key text itself is ignored.
            JSONObject peers = new JSONObject(body).optJSONObject("Peer");
            if (peers == null) {
                return UnitHolder.INSTANCE;
            }
            ArrayList found = new ArrayList<>();
            Iterator<String> keys = peers.keys();
            keys.getClass();
            while (keys.hasNext()) {
                JSONObject peer = peers.getJSONObject(keys.next());
                // Peers that are offline, or that lack the "Online" field, are skipped.
                if (peer.optBoolean("Online", false)) {
                    String hostName = peer.optString("HostName", "");
                    int length = hostName.length();
                    Object firstIpv4 = null;
                    // An empty HostName becomes null, so the host carries no name rather than "".
                    if (length == 0) {
                        hostName = null;
                    }
                    JSONArray ips = peer.optJSONArray("TailscaleIPs");
                    // A peer with a missing or empty address array produces no host.
                    if (ips != null && ips.length() != 0) {
                        // Copies every address into a list whose capacity comes from the index
                        // span; for example, 2 addresses give a list of capacity 2.
                        IntSpan indices = RangeUtils.rangeUntil(0, ips.length());
                        ArrayList addresses = new ArrayList<>(IterableUtils.sizeOrDefault(indices, 10));
                        Iterator indexIterator = indices.iterator();
                        while (((IntSpanIterator) indexIterator).hasNextValue) {
                            addresses.add(ips.getString(((IntIteratorBase) indexIterator).nextInt()));
                        }
                        // Prefer the first address without a colon (IPv4)
                        for (Object candidate : addresses) {
                            String candidateAddress = (String) candidate;
                            candidateAddress.getClass();
                            if (!StringUtils.contains(candidateAddress, ":", false)) {
                                firstIpv4 = candidate;
                                break;
                            }
                        }
                        String address = (String) firstIpv4;
                        if (address == null) {
                            address = ips.getString(0);
                        }
                        // Every discovered peer is offered on port 22 with the source tag
                        // "tailscale".
                        found.add(new DiscoveredHost(Objects.requireNonNull(address), 22, hostName, "tailscale"));
                    }
                }
            }
            // An empty result, for example when every peer is offline, keeps the previous list. A
            // non-empty result replaces it wholesale under the lock before listeners are notified.
            if (!found.isEmpty()) {
                Log.d("NetworkDiscovery", "Tailscale: found " + found.size() + " online peers");
                PeerDiscovery target = (PeerDiscovery) this.receiver;
                synchronized (target.tailscalePeers) {
                    target.tailscalePeers.clear();
                    target.tailscalePeers.addAll(found);
                }
                ((PeerDiscovery) this.receiver).notifyPeersChanged();
            }
        } catch (Exception e) {
            // Network or parse failures leave the peer list unchanged
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * Returns a new instance bound to this receiver and tag; the value argument is ignored. The
     * cast in each case checks the receiver type, and every tag above 28 maps to 29.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte stateIndex = this.stateIndex;
        Object receiver = this.receiver;
        switch (stateIndex) {
            case 0:
                return new DispatchCoroutine2((AnyConnectConfigBlob) receiver, completion, (byte) 0);
            case 1:
                return new DispatchCoroutine2((StateHolder4) receiver, completion, (byte) 1);
            case 2:
                return new DispatchCoroutine2((ImeSession) receiver, completion, (byte) 2);
            case 3:
                return new DispatchCoroutine2((DesktopManager) receiver, completion, (byte) 3);
            case 4:
                return new DispatchCoroutine2((EgressToolProvider) receiver, completion, (byte) 4);
            case 5:
                return new DispatchCoroutine2((McpClient) receiver, completion, (byte) 5);
            case 6:
                return new DispatchCoroutine2((ChannelForwarder) receiver, completion, (byte) 6);
            case 7:
                return new DispatchCoroutine2((SftpSessionAdapter) receiver, completion, (byte) 7);
            case 8:
                return new DispatchCoroutine2((JsonRemoteApi) receiver, completion, (byte) 8);
            case 9:
                return new DispatchCoroutine2((PeerDiscovery) receiver, completion, (byte) 9);
            case 10:
                return new DispatchCoroutine2((JsonHandler) receiver, completion, (byte) 10);
            case 11:
                return new DispatchCoroutine2((TextClassifierWrapper) receiver, completion, (byte) 11);
            case 12:
                return new DispatchCoroutine2((View) receiver, completion, (byte) 12);
            case 13:
                return new DispatchCoroutine2((ProotManager) receiver, completion, (byte) 13);
            case 14:
                return new DispatchCoroutine2((ServerSocket) receiver, completion, (byte) 14);
            case 15:
                return new DispatchCoroutine2((TunnelRegistry) receiver, completion, (byte) 15);
            case 16:
                return new DispatchCoroutine2((SerialBridgeManager) receiver, completion, (byte) 16);
            case 17:
                return new DispatchCoroutine2((SshChannel) receiver, completion, (byte) 17);
            case 18:
                return new DispatchCoroutine2((SftpChannel) receiver, completion, (byte) 18);
            case 19:
                return new DispatchCoroutine2((StateListCommand) receiver, completion, (byte) 19);
            case 20:
                return new DispatchCoroutine2((StateListCommand) receiver, completion, (byte) 20);
            case 21:
                return new DispatchCoroutine2((StateListCommand) receiver, completion, (byte) 21);
            case 22:
                return new DispatchCoroutine2((StateListCommand) receiver, completion, (byte) 22);
            case 23:
                return new DispatchCoroutine2((StateListCommand) receiver, completion, (byte) 23);
            case 24:
                return new DispatchCoroutine2((Preview2) receiver, completion, (byte) 24);
            case 25:
                return new DispatchCoroutine2((IntProperty) receiver, completion, (byte) 25);
            case 26:
                return new DispatchCoroutine2((ConnectionTransport) receiver, completion, (byte) 26);
            case 27:
                return new DispatchCoroutine2((ProxyRegistry) receiver, completion, (byte) 27);
            case 28:
                return new DispatchCoroutine2((UpdateRunner) receiver, completion, (byte) 28);
            default:
                return new DispatchCoroutine2((GestureOutputs) receiver, completion, (byte) 29);
        }
    }

    /**
     * Builds a fresh coroutine through create and runs its body at once. Some tags (4, 5, 7–11,
     * 14–16, 19–24, 26) return the body's result, such as a JSON object or a list; the others
     * discard it and return Unit.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        byte stateIndex = this.stateIndex;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (stateIndex) {
            // The cast of value fixes the expected first argument: a non-null value of another
            // type throws before create is reached.
            case 0:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            // Tags 4, 8, 10, 15 and 16 take a JSONObject rather than a scope as the first
            // argument, but the body never reads it.
            case 4:
                return ((DispatchCoroutine2) create((JSONObject) value, (Continuation) completion)).invokeSuspend(unit);
            case 5:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 6:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 7:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 8:
                return ((DispatchCoroutine2) create((JSONObject) value, (Continuation) completion)).invokeSuspend(unit);
            case 9:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 10:
                return ((DispatchCoroutine2) create((JSONObject) value, (Continuation) completion)).invokeSuspend(unit);
            case 11:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 12:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 13:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 14:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 15:
                return ((DispatchCoroutine2) create((JSONObject) value, (Continuation) completion)).invokeSuspend(unit);
            case 16:
                return ((DispatchCoroutine2) create((JSONObject) value, (Continuation) completion)).invokeSuspend(unit);
            case 17:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 18:
                {
                    ((DispatchCoroutine2) create((CoroutineScope5) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 19:
                return ((DispatchCoroutine2) create((CoroutineScope6) value, (Continuation) completion)).invokeSuspend(unit);
            case 20:
                return ((DispatchCoroutine2) create((CoroutineScope6) value, (Continuation) completion)).invokeSuspend(unit);
            case 21:
                return ((DispatchCoroutine2) create((CoroutineScope6) value, (Continuation) completion)).invokeSuspend(unit);
            case 22:
                return ((DispatchCoroutine2) create((CoroutineScope6) value, (Continuation) completion)).invokeSuspend(unit);
            case 23:
                return ((DispatchCoroutine2) create((CoroutineScope6) value, (Continuation) completion)).invokeSuspend(unit);
            case 24:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 25:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 26:
                return ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
            case 27:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            case 28:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ((DispatchCoroutine2) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Catches everything, including checked I/O and SFTP exceptions, and rethrows it untouched
        // through rethrowUnchecked.
        try {
            byte stateIndex = this.stateIndex;
            // Loop counter shared by jobs 3 and 5.
            int index = 0;
            WindowProvider provider = null;
            // Used by job 7 for the home path and by job 12 as the window provider found.
            Object result = null;
            switch (stateIndex) {
                case 0:
                    {
                        AppUtils2.throwIfError(value);
                        AnyConnectConfigBlob config = (AnyConnectConfigBlob) this.receiver;
                        try {
                            // Job 0 serializes the config with 0L and null for its extra
                            // parameters and ends the bridge session. Any Throwable from
                            // endSession is swallowed, so the job always returns Unit.
                            Ocbridge.endSession(config.toJsonWithProxy(0L, null));
                        } catch (Throwable e) {
                        }
                        return UnitHolder.INSTANCE;
                    }
                case 1:
                    {
                        AppUtils2.throwIfError(value);
                        // Job 1 calls setMode(1, false) on the holder's job; a null job makes this
                        // a no-op.
                        ModeController mode = ((StateHolder4) this.receiver).job;
                        if (mode != null) {
                            mode.setMode(1, false);
                        }
                        return UnitHolder.INSTANCE;
                    }
                case 2:
                    AppUtils2.throwIfError(value);
                    ((ImeSession) this.receiver).close();
                    return UnitHolder.INSTANCE;
                // Job 3 kills orphaned Xvnc processes when the rootfs directory holds at least one
                // subdirectory. Failing that, it does so when any distro is reported installed;
                // otherwise it does nothing.
                case 3:
                    {
                        AppUtils2.throwIfError(value);
                        DesktopManager desktop = (DesktopManager) this.receiver;
                        File filesDir = desktop.context.getFilesDir();
                        filesDir.getClass();
                        ProotManager manager = desktop.prootManager;
                        Set browserNames = KioskShellUtils.BROWSER_NAMES;
                        manager.getClass();
                        // listFiles returns null when the directory is missing or unreadable, and
                        // that case falls through to the installed-distro check.
                        File[] files = new File(filesDir, "proot/rootfs").listFiles();
                        if (files != null) {
                            int length = files.length;
                            for (; index < length; index++) {
                                // The first subdirectory is enough, so the loop returns without
                                // scanning the rest.
                                if (files[index].isDirectory()) {
                                    desktop.killAllOrphanedXvnc();
                                    return UnitHolder.INSTANCE;
                                }
                            }
                        }
                        if (manager.getInstalledDistros().isEmpty()) {
                            return UnitHolder.INSTANCE;
                        }
                        desktop.killAllOrphanedXvnc();
                        return UnitHolder.INSTANCE;
                    }
                case 4:
                    {
                        AppUtils2.throwIfError(value);
                        EgressToolProvider egress = (EgressToolProvider) this.receiver;
                        // Job 4 returns a JSON object with the algorithm name, the derived secret
                        // in Base64, a key id and the field order of the canonical string.
                        JSONObject json = CodeHelpers.jsonSingle("algorithm", "HMAC-SHA256");
                        SecretSource secretSource = SecretSource.INSTANCE;
                        Context context = egress.context;
                        context.getClass();
                        String secretBase64 = Base64.getEncoder().encodeToString(secretSource.deriveSecret(context));
                        secretBase64.getClass();
                        json.put("secret_base64", secretBase64);
                        // deriveSecret is called a second time for the hash. Both calls have to
                        // yield the same bytes for key_id to describe the secret published above.
                        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secretSource.deriveSecret(context));
                        hash.getClass();
                        // key_id joins the first 8 bytes of the SHA-256 digest with no separator,
                        // formatting each byte through the OpcodeDispatch tag 22 transform.
                        json.put("key_id", CollectionUtils.joinToString(ByteArrays.take(8, hash), "", null, null, new OpcodeDispatch((byte) 22), 30));
                        // The Java literal holds backslash-n pairs, so the JSON value carries
                        // literal backslash-n text between field names, not newline characters.
                        json.put("canonical_format",
                                "request_id\\nsandbox_id\\nhost\\nport\\ndecision\\nexpiry_ms(empty if null)\\ngrant_id\\nnonce");
                        return json;
                    }
                case 5:
                    {
                        // Stays the empty list when the response or its "tools" array is missing.
                        Object result1 = EmptyList.INSTANCE;
                        AppUtils2.throwIfError(value);
                        McpClient client = (McpClient) this.receiver;
                        // initialize runs before the request on every call.
                        client.initialize();
                        JSONObject params = new JSONObject();
                        JSONObject response;
                        // A session error triggers exactly one retry: the session state is reset
                        // under the client's lock, initialize runs again and the request is
                        // repeated. A second failure propagates.
                        try {
                            response = client.request("tools/list", params);
                        } catch (McpSessionException ex) {
                            synchronized (client) {
                                client.initialized = false;
                                client.sessionId = null;
                            }
                            client.initialize();
                            response = client.request("tools/list", params);
                        }
                        if (response != null) {
                            JSONArray array = response.optJSONArray("tools");
                            if (array != null) {
                                CharacterDictionary tools = AndroidHelpers.createDefaultPool();
                                int length = array.length();
                                for (; index < length; index++) {
                                    JSONObject tool = array.optJSONObject(index);
                                    if (tool != null) {
                                        // Names are trimmed, and a blank name skips the tool.
                                        String name = StringUtils.trim(UiUtils.optJsonString("name", tool)).toString();
                                        if (name.length() != 0) {
                                            String description = UiUtils.optJsonString("description", tool);
                                            JSONObject inputSchema = tool.optJSONObject("inputSchema");
                                            String schema;
                                            // A tool without inputSchema gets an empty object
                                            // schema, so every spec carries a schema string.
                                            if (inputSchema == null || (schema = inputSchema.toString()) == null) {
                                                schema = "{\"type\":\"object\",\"properties\":{}}";
                                            }
                                            tools.add(new ChatToolSpec(name, description, schema));
                                        }
                                    }
                                }
                                result1 = AndroidHelpers.asNonEmpty(tools);
                            }
                        }
                        return result1;
                    }
                case 6:
                    {
                        AppUtils2.throwIfError(value);
                        Logger2 log = ChannelForwarder.log;
                        ChannelForwarder forwarder = (ChannelForwarder) this.receiver;
                        log.info("Forwarding channel " + forwarder.channelId + " received EOF");
                        // Job 6 handles end of stream on a forwarded channel. It marks the
                        // forwarder closed and completes eofChannel with null so waiters resume,
                        // then cancels the task scope.
                        forwarder.open = false;
                        forwarder.eofChannel.complete(null);
                        TaskLifecycle scope = forwarder.scope;
                        // The cancelled flag is set under the scope's lock, and tryFinish is
                        // called after the lock is released.
                        synchronized (scope.lock) {
                            scope.cancelled = true;
                        }
                        scope.tryFinish();
                        return UnitHolder.INSTANCE;
                    }
                case 7:
                    {
                        AppUtils2.throwIfError(value);
                        SftpSessionAdapter adapter = (SftpSessionAdapter) this.receiver;
                        // Job 7 returns the SFTP home directory. When an SFTP, JSch or I/O error
                        // occurs, it logs the error and returns null.
                        try {
                            if (false) {
                                throw (JSchException) null;
                            }
                            if (false) {
                                throw (IOException) null;
                            }
                            result = adapter.sftp.getHome();
                        } catch (SftpException e) {
                            Throwable cause = e;
                            HavenLog.error(cause.getMessage(), cause);
                        } catch (JSchException e) {
                            Throwable cause = e;
                            HavenLog.error(cause.getMessage(), cause);
                        } catch (IOException e) {
                            Throwable cause = e;
                            HavenLog.error(cause.getMessage(), cause);
                        }
                        return result;
                    }
                case 8:
                    {
                        AppUtils2.throwIfError(value);
                        MailWatcher watcher = ((JsonRemoteApi) this.receiver).watcher;
                        // Job 8 launches a poll in the watcher's own scope without waiting for it.
                        // The {"poked": true} reply therefore says nothing about the poll's
                        // outcome.
                        CoroutineLauncher.launch(watcher.scope, null, null, new MailWatchPoller(watcher, null, (byte) 0), 3);
                        JSONObject json = new JSONObject().put("poked", true);
                        json.getClass();
                        return json;
                    }
                case 9:
                    return discoverTailscalePeers(value);
                case 10:
                    {
                        AppUtils2.throwIfError(value);
                        NotifyServerController controller = (NotifyServerController) ((JsonHandler) this.receiver).controller;
                        JSONObject json;
                        // Job 10 checks the server, stops it and clears the field all under
                        // controller.lock, so those steps happen together.
                        synchronized (controller.lock) {
                            NotifyBridgeServer server = controller.server;
                            // When no server is running, the reply is {"detached": false,
                            // "reason": "not running"}.
                            if (server == null) {
                                json = new JSONObject().put("detached", false).put("reason", "not running");
                                json.getClass();
                                return json;
                            }
                            server.stop();
                            controller.server = null;
                            // The counters are read after stop, so they show the server's final
                            // totals.
                            json = new JSONObject().put("detached", true).put("posted", server.postedCount.get())
                                    .put("rateLimited", server.rateLimitedCount.get()).put("errors", server.errorCount.get());
                        }
                        json.getClass();
                        return json;
                    }
                case 11:
                    {
                        AppUtils2.throwIfError(value);
                        TextClassifierWrapper wrapper = (TextClassifierWrapper) this.receiver;
                        // Job 11 creates a classifier for the wrapper's context and scope, stores
                        // it on the wrapper and returns it.
                        return wrapper.textClassifier = ExecutorCompat.createTextClassifier(wrapper.context, wrapper.scope);
                    }
                case 12:
                    {
                        UnitHolder unit = UnitHolder.INSTANCE;
                        AppUtils2.throwIfError(value);
                        View view = (View) this.receiver;
                        ViewParent parent = view.getParent();
                        // Job 12 acts only when the parent is a WindowProvider. Any other parent,
                        // a null parent or a null window leaves the view's window unchanged and
                        // returns Unit.
                        if (parent instanceof WindowProvider) {
                            provider = (WindowProvider) parent;
                            result = provider;
                        }
                        if (result != null) {
                            Window window = provider.getWindow();
                            if (window != null) {
                                TypedHolder holder = new TypedHolder(view);
                                int sdk = Build.VERSION.SDK_INT;
                                TextCodec controller;
                                // Example: API 34 picks WindowInsetsControllerApi30, API 35 and
                                // above pick WindowInsetsControllerApi302, and anything below 30
                                // gets SystemBarsStrategy.
                                if (sdk >= 35) {
                                    controller = new WindowInsetsControllerApi302(window, holder);
                                } else if (sdk >= 30) {
                                    controller = new WindowInsetsControllerApi30(window, holder);
                                } else {
                                    controller = new SystemBarsStrategy(window, holder);
                                }
                                // Writes the fixed value 519 and then flushes. The flush is what
                                // applies the write to the window.
                                controller.writeVarint32(519);
                                controller.flushBuffer();
                            }
                        }
                        return unit;
                    }
                case 13:
                    {
                        AppUtils2.throwIfError(value);
                        ProotManager manager = (ProotManager) this.receiver;
                        // Job 13 runs five setup steps in this order and then publishes the
                        // manager's state.
                        manager.loadCustomDistros();
                        manager.migrateLegacyAlpineDir();
                        manager.backfillInstallMarkers();
                        manager.reconcileActiveDistro();
                        manager.writeDeviceModelInfo();
                        StateFlow state = manager._state;
                        // Publishes InstallingState when isReady returns true and IdleState
                        // otherwise.
                        InstallState installState = manager.isReady() ? InstallingState.INSTANCE : IdleState.INSTANCE;
                        ValueStateFlow flow = (ValueStateFlow) state;
                        flow.getClass();
                        flow.updateState(null, installState);
                        return UnitHolder.INSTANCE;
                    }
                case 14:
                    AppUtils2.throwIfError(value);
                    // Job 14 blocks until a client connects and returns the accepted socket. An
                    // IOException leaves through the catch-all below.
                    return ((ServerSocket) this.receiver).accept();
                case 15:
                    {
                        AppUtils2.throwIfError(value);
                        TunnelRegistry registry = (TunnelRegistry) this.receiver;
                        LinkedHashMap entries = TunnelRegistry.entries;
                        // Job 15 returns the registry's snapshot.
                        return registry.snapshot();
                    }
                case 16:
                    {
                        AppUtils2.throwIfError(value);
                        SerialBridgeManager bridgeManager = (SerialBridgeManager) this.receiver;
                        JSONArray array = new JSONArray();
                        // Job 16 replies {"count": n, "bridges": [...]} for the live serial
                        // bridges and prunes entries whose session no longer exists.
                        ConcurrentHashMap sessions = (ConcurrentHashMap) bridgeManager.sessions;
                        // Removing entries while iterating a ConcurrentHashMap is allowed: its
                        // iterator is weakly consistent and does not throw.
                        for (Map.Entry entry : (Set<Map.Entry>) sessions.entrySet()) {
                            String key = (String) entry.getKey();
                            LoopbackServer value1 = (LoopbackServer) entry.getValue();
                            // A key that find no longer resolves is removed and its server closed,
                            // and it is left out of both the array and the count.
                            if (bridgeManager.find(key) == null) {
                                sessions.remove(key);
                                value1.close();
                                continue;
                            }
                            JSONObject json = JsonBuilder.build("sessionId", key, "host", "127.0.0.1");
                            json.put("port", value1.localPort);
                            json.put("clients", value1.clients.size());
                            array.put(json);
                        }
                        JSONObject json = new JSONObject();
                        json.put("count", array.length());
                        json.put("bridges", array);
                        return json;
                    }
                case 17:
                    {
                        AppUtils2.throwIfError(value);
                        Logger2 log = SshChannel.LOG;
                        SshChannel channel = (SshChannel) this.receiver;
                        log.info("Received EOF on channel " + channel.channelId);
                        // Job 17 logs the EOF and shuts the SSH channel down.
                        channel.shutdown();
                        return UnitHolder.INSTANCE;
                    }
                case 18:
                    {
                        AppUtils2.throwIfError(value);
                        SftpChannel channel = (SftpChannel) this.receiver;
                        FramingException exception = new FramingException("Unexpected SFTP framing server error");
                        Logger2 log = SftpChannel.LOG;
                        // Job 18 fails the SFTP channel with a framing error and returns Unit.
                        channel.fail(exception);
                        return UnitHolder.INSTANCE;
                    }
                // Jobs 19 to 23 each return produce() of their StateListCommand and differ only in
                // the tag.
                case 19:
                    AppUtils2.throwIfError(value);
                    return ((StateListCommand) this.receiver).produce();
                case 20:
                    AppUtils2.throwIfError(value);
                    return ((StateListCommand) this.receiver).produce();
                case 21:
                    AppUtils2.throwIfError(value);
                    return ((StateListCommand) this.receiver).produce();
                case 22:
                    AppUtils2.throwIfError(value);
                    return ((StateListCommand) this.receiver).produce();
                case 23:
                    AppUtils2.throwIfError(value);
                    return ((StateListCommand) this.receiver).produce();
                case 24:
                    {
                        AppUtils2.throwIfError(value);
                        // Job 24 loads a preview of the file at the receiver's path.
                        String path = ((Preview2) this.receiver).path;
                        return FileIo.loadPreview(new File(path));
                    }
                case 25:
                    {
                        AppUtils2.throwIfError(value);
                        // Job 25 resets the property's value to 0.
                        IntProperty property = (IntProperty) this.receiver;
                        List paletteColors = TerminalScreenUtils.paletteColors;
                        ((IntPropertyImpl) property).setValue(0);
                        return UnitHolder.INSTANCE;
                    }
                case 26:
                    AppUtils2.throwIfError(value);
                    // Job 26 returns the transport's remote address.
                    return ((ConnectionTransport) this.receiver).getRemoteAddress();
                case 27:
                    {
                        // Job 27 unpacks the guest rootfs asset into files/uml and publishes
                        // progress, then done, through registry.state. On failure it deletes the
                        // partial unpack file, publishes InstallFailed and rethrows. Unlike the
                        // other jobs, it casts the receiver before throwIfError.
                        ProxyRegistry registry = (ProxyRegistry) this.receiver;
                        AppUtils2.throwIfError(value);
                        Throwable failure;
                        load: {
                            Context appContext;
                            ValueStateFlow state;
                            InputStream stream;
                            try {
                                Context context = registry.context;
                                appContext = registry.context;
                                state = registry.state;
                                String absolutePath = context.getFilesDir().getAbsolutePath();
                                long availableBytes = new StatFs(absolutePath).getAvailableBytes();
                                // Requires 2 726 297 600 bytes free, which is 2600 × 1 048 576.
                                // Example: 1 073 741 824 bytes available gives "1024 MB available,
                                // need 2600 MB" and the job fails.
                                if (availableBytes < 2726297600L) {
                                    String freeSpaceMessage = "Not enough free space for the guest rootfs: "
                                            + availableBytes / 1048576L + " MB available, need 2600 MB";
                                    throw new IllegalStateException(freeSpaceMessage);
                                }
                                // Progress starts at 0 before the asset is opened.
                                InstallProgress progress = new InstallProgress(0);
                                state.getClass();
                                state.updateState(null, progress);
                                stream = appContext.getAssets().open("uml/rootfs-aarch64.ext4");
                            } catch (Exception ex) {
                                failure = ex;
                                break load;
                            }
                            try {
                                stream.getClass();
                                File filesDir = appContext.getFilesDir();
                                filesDir.getClass();
                                // Unpacks into files/uml and reports through an ActionLambda with
                                // tag 2 bound to the registry.
                                TerminalUtils2.unpackRootfs(stream, FileIo.resolveChild(filesDir, "uml"), new ActionLambda(registry, (byte) 2));
                            } catch (Throwable copyFailure) {
                                // If the unpack fails, closeSuppressed is given the stream and the
                                // unpack error, and the original error is thrown again. It reaches
                                // the cleanup block only if it is an Exception; other Throwables
                                // propagate without the cleanup.
                                try {
                                    throw copyFailure;
                                } catch (Throwable closeFailure) {
                                    try {
                                        Broadcast.closeSuppressed(stream, copyFailure);
                                        throw closeFailure;
                                    } catch (Exception ex2) {
                                        failure = ex2;
                                        break load;
                                    }
                                }
                            }
                            // The state moves to InstallDone only after the stream closes cleanly.
                            try {
                                stream.close();
                                InstallDone done = InstallDone.INSTANCE;
                                state.getClass();
                                state.updateState(null, done);
                            } catch (Exception ex3) {
                                failure = ex3;
                                break load;
                            }
                            return UnitHolder.INSTANCE;
                        }
                        // Cleanup path, reached by any Exception from the space check through the
                        // final close.
                        Throwable error = failure;
                        File filesDir = registry.context.getFilesDir();
                        // Removes the partial image; delete simply returns false if no such file
                        // exists.
                        new File(filesDir, "uml/rootfs.ext4.unpack").delete();
                        ValueStateFlow state = registry.state;
                        // An exception without a message is reported as "Rootfs staging failed".
                        String message = error.getMessage();
                        if (message == null) {
                            message = "Rootfs staging failed";
                        }
                        InstallFailed failed = new InstallFailed(message);
                        state.getClass();
                        state.updateState(null, failed);
                        // Rethrown after the failed state is published, so the caller still sees
                        // the original error.
                        throw error;
                    }
                case 28:
                    AppUtils2.throwIfError(value);
                    // Job 28 attaches the runner to the app-wide updater.
                    AppServices.INSTANCE.updater.attach((UpdateRunner) this.receiver);
                    return UnitHolder.INSTANCE;
                // Job 29 releases the gesture outputs; create maps every tag above 28 to 29, so
                // this is the job those tags run.
                default:
                    AppUtils2.throwIfError(value);
                    ((GestureOutputs) this.receiver).release();
                    return UnitHolder.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Throws any Throwable without wrapping it. The unchecked cast to T lets checked exceptions
     * pass the compiler, and the RuntimeException return type lets callers write "throw
     * rethrowUnchecked(t)" even though it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
