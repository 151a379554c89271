/*
 * Coroutine-style handler for developer tool requests, where each request builds a JSON reply from
 * the host's context, shell runner, server state and state flows. invoke casts its first argument
 * and calls create, which makes a fresh copy with the same host and variant. It then runs
 * invokeSuspend with the unit value. The argument itself is never stored, so no branch reads
 * request parameters. Every branch first passes result to throwIfError and then builds and returns
 * its JSONObject. Any Throwable, checked ones included, is rethrown unchanged.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.core.wayland.WaylandBridge;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Developer tool handlers; the variant selects wireless debugging, app info, stopping the server,
 * process exit records, clipboard reading or opening the Developer Options screen.
 */
public final class DeveloperActions extends ContinuationImpl3 implements Function2 {
    /**
     * Picks the branch in invokeSuspend: 0 wireless debugging, 1 app info, 2 stop, 3 exit records,
     * 4 clipboard, and any other value the Developer Options screen.
     */
    public final byte variant;
    /**
     * Shared by every copy made in create; the branches read its context, runShell, serverState,
     * install records, servedVia and state flows.
     */
    public final JsonParser host;

    public DeveloperActions(JsonParser host, Continuation continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        byte variant = this.variant;
        JsonParser host = this.host;
        switch (variant) {
            case 0:
                return new DeveloperActions(host, continuation, (byte) 0);
            case 1:
                return new DeveloperActions(host, continuation, (byte) 1);
            case 2:
                return new DeveloperActions(host, continuation, (byte) 2);
            case 3:
                return new DeveloperActions(host, continuation, (byte) 3);
            case 4:
                return new DeveloperActions(host, continuation, (byte) 4);
            default:
                // Any variant other than 0 to 4, including negative bytes, is normalised to 5 and
                // runs the same branch as 5.
                return new DeveloperActions(host, continuation, (byte) 5);
        }
    }

    @Override
    public final Object invoke(Object args, Object continuation) {
        byte variant = this.variant;
        UnitHolder unit = UnitHolder.INSTANCE;
        switch (variant) {
            case 0:
                return ((DeveloperActions) create((CoroutineScope) args, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((DeveloperActions) create((JSONObject) args, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                return ((DeveloperActions) create((JSONObject) args, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((DeveloperActions) create((JSONObject) args, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((DeveloperActions) create((JSONObject) args, (Continuation) continuation)).invokeSuspend(unit);
            default:
                return ((DeveloperActions) create((JSONObject) args, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte variant = this.variant;
            // ipText is the address text used in the connect hint; value is reused for the IP, the
            // clipboard text or the dispatch reply, and stays null when nothing was found.
            String ipText = null;
            Object value = null;
            switch (variant) {
                case 0:
                    {
                        AppUtils2.throwIfError(result);
                        // Wireless debugging is switched on through the global setting before its
                        // port is read back, so the read sees the state after enabling.
                        this.host.runShell("cmd settings put global adb_wifi_enabled 1", "settings put", true);
                        ShellResult portRead = null;
                        try {
                            ShellExecutor shell = ShellExecutor.INSTANCE;
                            portRead = ShellExecutor.run("cmd settings get global adb_wifi_port");
                        } catch (Exception e) {}
                        String portText;
                        Integer port;
                        // The output is trimmed before parsing, so trailing newlines from the
                        // shell do not reach HexParser.parse; port is null only when the shell
                        // call threw or gave no result.
                        if (portRead != null && (portText = StringsJvm.trim(portRead.output).toString()) != null) {
                            port = HexParser.parse(10, portText);
                        } else {
                            port = null;
                        }
                        // Any exception while listing interfaces or addresses is swallowed and
                        // leaves the IP unknown, so the reply is still built.
                        try {
                            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                            Iterable interfaces = Collections.list(networkInterfaces);
                            ArrayList activeInterfaces = new ArrayList<>();
                            for (Object item : interfaces) {
                                NetworkInterface ni = (NetworkInterface) item;
                                // Only interfaces that are up and not loopback contribute
                                // addresses, and they keep the order in which the platform lists
                                // them.
                                if (ni.isUp() && !ni.isLoopback()) {
                                    activeInterfaces.add(item);
                                }
                            }
                            ArrayList addresses = new ArrayList<>();
                            for (NetworkInterface ni : (ArrayList<NetworkInterface>) activeInterfaces) {
                                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                                ArrayList interfaceAddresses = Collections.list(inetAddresses);
                                // Addresses from all active interfaces are appended to one flat
                                // list, interface by interface.
                                ListHelpers.addAllTo(interfaceAddresses, addresses);
                            }
                            // First IPv4 address that is neither loopback nor link-local.
                            Iterator iterator = addresses.iterator();
                            Object found;
                            InetAddress address;
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                                address = (InetAddress) found;
                            } while (!(address instanceof Inet4Address) || ((Inet4Address) address).isLoopbackAddress()
                                    || ((Inet4Address) address).isLinkLocalAddress());
                            InetAddress firstAddress = (InetAddress) found;
                            if (firstAddress != null) {
                                ipText = firstAddress.getHostAddress();
                                value = ipText;
                            }
                        } catch (Exception e) {}
                        // enabled is always true in the reply, and ip and port are written as JSON
                        // null when they are unknown.
                        JSONObject response = JsonBuilder.of("enabled", true);
                        response.put("ip", value == null ? JSONObject.NULL : value);
                        response.put("port", port == null ? JSONObject.NULL : port);
                        String note;
                        if (port != null) {
                            if (value == null) {
                                ipText = "<phone-ip>";
                                value = ipText;
                            }
                            note = "If the host has paired before, run: adb connect " + ipText + ":" + port;
                        } else {
                            note = "Open Settings \u2192 Developer Options \u2192 Wireless debugging on the device to read the pairing port if you need to pair a new host.";
                        }
                        response.put("note", note);
                        return response;
                    }
                case 1:
                    {
                        AppUtils2.throwIfError(result);
                        JsonParser host = this.host;
                        // Name, version, version code and build type are fixed literals written
                        // into every reply.
                        JSONObject info = JsonBuilder.of("app", "haven", "version", "5.94.92");
                        info.put("versionCode", 10171);
                        info.put("buildType", "release");
                        // Capabilities without a condition are always listed; the others are added
                        // only when their bridge or native libraries are found, and all keep this
                        // insertion order in the array.
                        JSONArray capabilities = new JSONArray();
                        capabilities.put("ssh");
                        capabilities.put("sftp");
                        capabilities.put("smb");
                        capabilities.put("reticulum");
                        capabilities.put("mosh");
                        capabilities.put("eternal_terminal");
                        capabilities.put("proot");
                        // The probe works against the host's context and is used for the rdp,
                        // spice, ffmpeg and uml checks.
                        LibraryProbe probe = new LibraryProbe(host.context);
                        if (RcloneBridge.isAvailable()) {
                            capabilities.put("rclone");
                        }
                        capabilities.put("vnc");
                        if (probe.isRdpSupported()) {
                            capabilities.put("rdp");
                        }
                        if (probe.hasLibrary("libspice_transport.so")) {
                            capabilities.put("spice");
                        }
                        if (WaylandBridge.loaded) {
                            capabilities.put("wayland");
                        }
                        if (probe.hasLibrary("libffmpeg.so", "libffprobe.so", "libavcodec.so")) {
                            capabilities.put("ffmpeg");
                        }
                        if (probe.hasLibrary("libvmlinux.so", "libuml-stub.so", "libuml-passt.so", "libuml-net.so")) {
                            capabilities.put("uml");
                        }
                        info.put("capabilities", capabilities);
                        // Set when the Wayland library failed to load.
                        String loadError = WaylandBridge.loadError;
                        if (loadError != null) {
                            info.put("waylandLoadError", loadError);
                        }
                        // Install records and the load error are added only when present; absent
                        // ones are left out of the object rather than written as JSON null.
                        JSONObject activeInstall = host.activeInstall;
                        if (activeInstall != null) {
                            info.put("activeInstall", activeInstall);
                        }
                        JSONObject lastInstall = host.lastInstall;
                        if (lastInstall != null) {
                            info.put("lastInstall", lastInstall);
                        }
                        // Carrier details are nested under mcpCarriers, and unlike the install
                        // records, missing values here are written as JSON null.
                        JSONObject carriers = new JSONObject();
                        Object servedVia = host.servedVia;
                        carriers.put("servedVia", servedVia == null ? JSONObject.NULL : servedVia);
                        // wireguardCollision is the current flow value rendered as "label @
                        // detail", or JSON null when the flow holds null.
                        WireguardCollision wireguard = (WireguardCollision) ((ValueStateFlow) host.state.wireguard.flow).getValue();
                        carriers.put("wireguardCollision",
                                wireguard != null ? StringConcat.format(wireguard.label, " @ ", wireguard.detail) : JSONObject.NULL);
                        // The near status is read with no null check, so the near flow must always
                        // hold a NearCarrierStatus.
                        NearCarrierStatus near = (NearCarrierStatus) ((ValueStateFlow) host.state.near.flow).getValue();
                        JSONObject nearStatus = new JSONObject();
                        nearStatus.put("active", near.active);
                        Object profileId = near.profileId;
                        nearStatus.put("profileId", profileId == null ? JSONObject.NULL : profileId);
                        Object profileLabel = near.profileLabel;
                        nearStatus.put("profileLabel", profileLabel == null ? JSONObject.NULL : profileLabel);
                        carriers.put("near", nearStatus);
                        info.put("mcpCarriers", carriers);
                        return info;
                    }
                case 2:
                    {
                        AppUtils2.throwIfError(result);
                        // The reply is built only after stop returns; if stop throws, the
                        // exception leaves through sneakyThrow and no reply is sent.
                        this.host.serverState.stop();
                        JSONObject stopped = new JSONObject();
                        stopped.put("stopped", true);
                        return stopped;
                    }
                case 3:
                    {
                        AppUtils2.throwIfError(result);
                        JsonParser host = this.host;
                        CrashLogReader reader = new CrashLogReader(host.context, (byte) 1);
                        JSONObject report = new JSONObject();
                        int sdk = Build.VERSION.SDK_INT;
                        // supported is true from API 30 upward. Below that, a note with the
                        // device's API level is added and load is skipped, so the exits come from
                        // the reader as it stands.
                        report.put("supported", sdk >= 30);
                        if (sdk < 30) {
                            report.put("note", "Requires Android 11 (API 30); this device reports API " + sdk + ".");
                        }
                        if (sdk >= 30) {
                            reader.load();
                        }
                        // Entries are sorted with SortComparator variant 16, and count is the size
                        // of that sorted list.
                        List exits = CollectionOps.sortedWith(reader.getEntries(), new SortComparator((byte) 16));
                        report.put("count", exits.size());
                        JSONArray entries = new JSONArray();
                        for (LogEvent exit : (List<LogEvent>) exits) {
                            JSONObject entry = new JSONObject();
                            long timestamp = exit.timestamp;
                            int importance = exit.importance;
                            entry.put("timestampMs", timestamp);
                            // kind is the enum constant name of the exit reason.
                            entry.put("kind", exit.reason.name());
                            entry.put("importance", importance);
                            // tookActiveWork is true for importance 230 or lower; for example, 100
                            // gives true and 400 gives false.
                            entry.put("tookActiveWork", importance <= 230);
                            Object description = exit.description;
                            if (description == null) {
                                description = JSONObject.NULL;
                            }
                            entry.put("description", description);
                            entries.put(entry);
                        }
                        report.put("exits", entries);
                        return report;
                    }
                case 4:
                    {
                        AppUtils2.throwIfError(result);
                        Context context = this.host.context;
                        // Only the first clip item is read. The reply's text is JSON null when the
                        // service, the clip, its items or the coerced text are missing.
                        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                        ClipData primaryClip;
                        if (clipboard != null) {
                            primaryClip = clipboard.getPrimaryClip();
                        } else {
                            primaryClip = null;
                        }
                        if (primaryClip != null && primaryClip.getItemCount() > 0) {
                            // coerceToText turns the item into text even when it holds something
                            // other than plain text.
                            CharSequence text = primaryClip.getItemAt(0).coerceToText(context);
                            if (text != null) {
                                value = text.toString();
                            }
                        }
                        JSONObject clip = new JSONObject();
                        clip.put("text", value == null ? JSONObject.NULL : value);
                        return clip;
                    }
                default:
                    {
                        AppUtils2.throwIfError(result);
                        JsonParser host = this.host;
                        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                        intent.addFlags(268435456);
                        // value becomes {"dispatched": true} only when startActivity returns. In
                        // both catch paths the error is passed to JsonRpcErrors.error with -32603
                        // and value stays null.
                        try {
                            host.context.startActivity(intent);
                            JSONObject dispatched = new JSONObject();
                            dispatched.put("dispatched", true);
                            value = dispatched;
                        } catch (ActivityNotFoundException e) {
                            // A missing activity gets a hint to unlock Developer Mode, while any
                            // other exception is reported with its own message appended.
                            JsonRpcErrors.error(-32603,
                                    "Could not open Developer Options \u2014 most likely Developer Mode is not yet enabled. Toggle Settings \u2192 About phone \u2192 Build number 7 times to unlock it.");
                        } catch (Exception e) {
                            JsonRpcErrors.error(-32603, StringConcat.format("Failed to open Developer Settings: ", e.getMessage()));
                        }
                        return value;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself always throws; the throw keyword only lets this statement end the
            // method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown leaves as it is, even when it is a
        // checked exception.
        throw (T) thrown;
    }
}
