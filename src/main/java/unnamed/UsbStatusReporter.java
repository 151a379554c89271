/*
 * Builds one of three JSON status snapshots from a DataStore, chosen by lambdaId. Id 0 lists the
 * registry's devices with a count. Id 1 reports each drive's Android mount match, the per-bus-id
 * VM sync states and the live NBD export states. Any other id reports the usbip, usbredir and
 * proxy servers, each with its matching device. invoke makes a fresh copy through create and runs
 * invokeSuspend on it, so each call reads the controller's state at that moment. Any throwable in
 * invokeSuspend, checked JSON ones included, leaves unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Build;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class UsbStatusReporter extends ContinuationImpl3 implements Function2 {
    /**
     * Fixed at construction and carried into every copy made by create; values other than 0 and 1
     * all select the server report.
     */
    public final byte lambdaId;
    /**
     * Shared source for every snapshot: the device registry, the state machine, the NBD export
     * states and the three servers.
     */
    public final DataStore controller;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = lambdaId;
        Object unit = UnitHolder.INSTANCE;
        CoroutineScope scope = (CoroutineScope) arg1;
        Continuation continuation = (Continuation) arg2;
        // The three branches do the same thing. Each creates a copy bound to the given
        // continuation and runs it with the unit value, returning the built JSON object.
        switch (b) {
            case 0:
                return ((UsbStatusReporter) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((UsbStatusReporter) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((UsbStatusReporter) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    public UsbStatusReporter(DataStore controller, Continuation continuation, byte b) {
        super(2, continuation);
        this.lambdaId = b;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object arg1, Continuation arg2) {
        // The copy keeps this instance's controller and id, so it builds the same kind of report.
        byte b = lambdaId;
        DataStore controller = this.controller;
        switch (b) {
            case 0:
                return new UsbStatusReporter(controller, arg2, (byte) 0);
            case 1:
                return new UsbStatusReporter(controller, arg2, (byte) 1);
            default:
                return new UsbStatusReporter(controller, arg2, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        try {
            byte b = lambdaId;
            Object result = arg1;
            switch (b) {
                case 0:
                    AppUtils2.throwIfError(result);
                    // Output shape is {"count": n, "devices": [...]}; an empty registry gives
                    // count 0 and an empty array.
                    ArrayList devices = controller.deviceRegistry.listDevices();
                    JSONObject obj = new JSONObject();
                    obj.put("count", devices.size());
                    JSONArray arr = new JSONArray();
                    for (UsbDevice2 d : (ArrayList<UsbDevice2>) devices) arr.put(DataStore.deviceToJson(d));
                    obj.put("devices", arr);
                    return obj;
                case 1:
                    AppUtils2.throwIfError(result);
                    StateMachine stateMachine = controller.stateMachine;
                    ArrayList devices2 = stateMachine.listDevices();
                    // Snapshot of the state flow's current map from bus id to sync status. Later
                    // changes to the flow do not affect this report.
                    Map<String, SyncStatus> vms = (Map) ((ValueStateFlow) stateMachine.deviceStates.flow).getValue();
                    JSONObject obj2 = new JSONObject();
                    JSONArray arr2 = new JSONArray();
                    for (UsbDevice2 device : (ArrayList<UsbDevice2>) devices2) {
                        JSONObject drive = DataStore.deviceToJson(device);
                        JSONObject am = new JSONObject();
                        String selectedBusId = device.busId;
                        MountedVolume matched;
                        // Resolves the drive's Android volume. A drive with an empty bus id
                        // borrows the first listed device's bus id. If no device is listed, or the
                        // SDK is below 30, the result is no match.
                        lookup: {
                            if (StringUtils.isEmpty(selectedBusId)) {
                                // Drive without a bus id: fall back to the first listed device
                                UsbDevice2 first = (UsbDevice2) CollectionUtils.firstOrNull(stateMachine.listDevices());
                                if (first == null) {
                                    matched = null;
                                    break lookup;
                                }
                                selectedBusId = first.busId;
                            }
                            UsbMountCorrelator correlator = stateMachine.mountCorrelator;
                            // The device count comes from a fresh listing, not from the devices2
                            // list being iterated.
                            int deviceCount = stateMachine.listDevices().size();
                            if (Build.VERSION.SDK_INT >= 30) {
                                matched = correlator.findVolume(deviceCount, selectedBusId);
                            } else {
                                matched = null;
                            }
                        }
                        // When false, none of the volume fields below are written, so readers must
                        // check this flag first.
                        am.put("androidMounted", matched != null);
                        if (matched != null) {
                            am.put("volumePath", matched.entry.path);
                            String description = matched.entry.description;
                            am.put("volumeDescription", description == null ? JSONObject.NULL : description);
                            am.put("volumeReadOnly", matched.entry.readOnly);
                            am.put("androidWritable", matched.writable);
                            // Only the ATTACH_DIFF reason maps to "attach-diff"; every other
                            // reason is reported as "unclaimed-volume".
                            am.put("routeConfidence", matched.reason == MatchReason.ATTACH_DIFF ? "attach-diff" : "unclaimed-volume");
                        }
                        drive.put("androidMount", am);
                        arr2.put(drive);
                    }
                    // The VM entries below are appended to the array this call returns, and that
                    // array is then stored under "vms".
                    JSONArray arr3 = JsonBuilder.getOrCreateArray(obj2, "drives", arr2);
                    for (Map.Entry<String, SyncStatus> entry : vms.entrySet()) {
                        String busId = entry.getKey();
                        SyncStatus status = entry.getValue();
                        JSONObject obj3 = CodeHelpers.jsonSingle("busid", busId);
                        // Locale.ROOT keeps the lowercased phase independent of the device locale.
                        String p = status.phase.name().toLowerCase(Locale.ROOT);
                        obj3.put("phase", p);
                        obj3.put("stage", status.stage);
                        String selectedD = status.deviceName;
                        // org.json drops a key that is put with a null value, so JSONObject.NULL
                        // keeps the key present as JSON null.
                        obj3.put("deviceName", selectedD == null ? JSONObject.NULL : selectedD);
                        String selectedProf = status.profileId;
                        obj3.put("profileId", selectedProf == null ? JSONObject.NULL : selectedProf);
                        obj3.put("sshPort", status.sshPort);
                        JSONArray arr4 = new JSONArray();
                        // Every mount entry, and every locked entry below, is cast to String. A
                        // non-string element throws ClassCastException, which the catch rethrows.
                        for (Object mount : status.mounts) arr4.put((String) mount);
                        obj3.put("mounts", arr4);
                        obj3.put("readOnly", status.readOnly);
                        JSONArray arr5 = new JSONArray();
                        for (Object lockedName : status.locked) arr5.put((String) lockedName);
                        obj3.put("locked", arr5);
                        String error = status.error;
                        obj3.put("error", error == null ? JSONObject.NULL : error);
                        arr3.put(obj3);
                    }
                    obj2.put("vms", arr3);
                    obj2.put("applianceProvisioned", stateMachine.isProvisioned());
                    JSONArray arr6 = new JSONArray();
                    // Current NBD export states keyed by bus id. Unlike a VM entry, each export
                    // reports nbdPort and capacity and has no mounts or locked lists.
                    Map<String, RecoveryStatus> live = (Map) ((ValueStateFlow) controller.nbdExports.states.flow).getValue();
                    for (Map.Entry<String, RecoveryStatus> entry5 : live.entrySet()) {
                        String busId2 = entry5.getKey();
                        RecoveryStatus status2 = entry5.getValue();
                        JSONObject obj4 = CodeHelpers.jsonSingle("busid", busId2);
                        String p2 = status2.phase.name().toLowerCase(Locale.ROOT);
                        obj4.put("phase", p2);
                        obj4.put("stage", status2.stage);
                        String selectedD2 = status2.deviceName;
                        obj4.put("deviceName", selectedD2 == null ? JSONObject.NULL : selectedD2);
                        String selectedProf2 = status2.profileId;
                        obj4.put("profileId", selectedProf2 == null ? JSONObject.NULL : selectedProf2);
                        obj4.put("nbdPort", status2.nbdPort);
                        obj4.put("readOnly", status2.readOnly);
                        obj4.put("capacity", status2.capacity);
                        String error2 = status2.error;
                        obj4.put("error", error2 == null ? JSONObject.NULL : error2);
                        arr6.put(obj4);
                    }
                    obj2.put("live", arr6);
                    return obj2;
                default:
                    AppUtils2.throwIfError(result);
                    ArrayList devices3 = controller.deviceRegistry.listDevices();
                    String name = controller.usbip.currentDeviceName();
                    JSONObject usbip = new JSONObject();
                    // A server counts as running exactly when it holds a server socket; the bound
                    // port below comes from that socket, or JSON null without one.
                    usbip.put("running", controller.usbip.serverSocket != null);
                    usbip.put("deviceName", name == null ? JSONObject.NULL : name);
                    ServerSocket serverSocket = controller.usbip.serverSocket;
                    usbip.put("boundPort", serverSocket == null ? JSONObject.NULL : Integer.valueOf(serverSocket.getLocalPort()));
                    if (name != null) {
                        // Derives a usbip bus id from the last two slash-separated parts of the
                        // device name. For a name ending in .../001/004, family is 1 and port is
                        // 4, giving "1-4". A missing part, or one that is not a base-10 integer,
                        // falls back to 1.
                        List parts = StringUtils.split(name, new char[]{'/'}, 0, 6);
                        String str3 = (String) CollectionUtils.getOrNull(parts.size() - 2, parts);
                        Integer family1 = str3 == null ? null : IntParser.parseOrNull(10, str3);
                        int family = 1;
                        if (family1 != null) family = family1.intValue();
                        String str4 = (String) CollectionUtils.lastOrNull(parts);
                        Integer port1 = str4 == null ? null : IntParser.parseOrNull(10, str4);
                        int port = 1;
                        if (port1 != null) port = port1.intValue();
                        usbip.put("busid", family + "-" + port);
                    }
                    usbip.put("clientCount", controller.usbip.clientCount.get());
                    // Attached means at least one client is counted.
                    usbip.put("clientAttached", controller.usbip.clientCount.get() > 0);
                    usbip.put("device", findDeviceJson(devices3, name));
                    String name2 = controller.usbRedir.deviceName;
                    JSONObject redir = new JSONObject();
                    redir.put("running", controller.usbRedir.isRunning());
                    redir.put("deviceName", name2 == null ? JSONObject.NULL : name2);
                    Integer num = Integer.valueOf(controller.usbRedir.boundPort);
                    // A bound port of zero or below is reported as JSON null rather than as a
                    // number.
                    if (num.intValue() <= 0) num = null;
                    redir.put("boundPort", num == null ? JSONObject.NULL : num);
                    redir.put("clientCount", controller.usbRedir.clientCount.get());
                    redir.put("clientAttached", controller.usbRedir.clientCount.get() > 0);
                    redir.put("device", findDeviceJson(devices3, name2));
                    String name3 = controller.proxy.deviceName;
                    JSONObject proxy = new JSONObject();
                    proxy.put("running", controller.proxy.serverSocket != null);
                    proxy.put("deviceName", name3 == null ? JSONObject.NULL : name3);
                    proxy.put("socketName", "haven-usb");
                    proxy.put("device", findDeviceJson(devices3, name3));
                    // Output shape is {"usbip": {...}, "usbredir": {...}, "proxy": {...}}, and
                    // each part carries its own matched device.
                    JSONObject obj11 = new JSONObject();
                    obj11.put("usbip", usbip);
                    obj11.put("usbredir", redir);
                    obj11.put("proxy", proxy);
                    return obj11;
            }
        } catch (Throwable e) {
            // Passes the original throwable on unchanged and undeclared, so a JSONException
            // reaches the caller as itself.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the JSON of the first device whose busId equals deviceName. A null name, or no
     * matching device, gives JSONObject.NULL, so the "device" key is always present.
     */
    public static final Object findDeviceJson(ArrayList devices, String deviceName) {
        if (deviceName != null) {
            UsbDevice2 device = null;
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                UsbDevice2 candidate = (UsbDevice2) it.next();
                if (candidate.busId.equals(deviceName)) {
                    device = candidate;
                    break;
                }
            }
            JSONObject obj2 = null;
            if (device != null) {
                obj2 = DataStore.deviceToJson(device);
            }
            if (obj2 != null) {
                return obj2;
            }
        }
        return JSONObject.NULL;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown as is. The return type lets
        // callers write "throw sneakyThrow(e)" so the compiler knows the branch ends.
        throw (T) thrown;
    }
}
