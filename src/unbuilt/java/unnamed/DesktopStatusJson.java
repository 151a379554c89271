/*
 * Three suspendable JSON reports over a DesktopToolHost share one class and are picked by type.
 * Type 0 describes VM images, the current VM state and the host's CPU architecture and KVM status;
 * type 1 lists desktop sessions with their status; any other type lists the desktop environments
 * that support the active proot distro's family. invoke builds a fresh instance through create and
 * runs invokeSuspend, which reads the host's managers and state flows and returns a JSONObject;
 * the JSONObject argument is not used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import sh.haven.core.local.LocalSessionManager;
import sh.haven.core.local.ProotManager;
import sh.haven.core.local.proot.Distro;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DesktopStatusJson extends ContinuationImpl3 implements Function2 {
    /**
     * Chosen at construction and carried into every instance that create makes; it alone selects
     * the report.
     */
    public final byte type;
    public final DesktopToolHost host;

    public DesktopStatusJson(DesktopToolHost host, Continuation continuation, byte type) {
        super(2, continuation);
        this.type = type;
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte type = this.type;
        DesktopToolHost desktopToolHost = this.host;
        switch (type) {
            case 0:
                return new DesktopStatusJson(desktopToolHost, continuation, (byte) 0);
            case 1:
                return new DesktopStatusJson(desktopToolHost, continuation, (byte) 1);
            default:
                return new DesktopStatusJson(desktopToolHost, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.type;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        JSONObject json = (JSONObject) obj;
        Continuation continuation = (Continuation) obj2;
        switch (type) {
            case 0:
                return ((DesktopStatusJson) create(json, continuation)).invokeSuspend(unitHolder);
            case 1:
                return ((DesktopStatusJson) create(json, continuation)).invokeSuspend(unitHolder);
            default:
                return ((DesktopStatusJson) create(json, continuation)).invokeSuspend(unitHolder);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte type = this.type;
            DesktopToolHost desktopToolHost = this.host;
            switch (type) {
                case 0: {
                    // The resume value goes through AppUtils2.throwIfError before any work, as it
                    // does in the other two branches.
                    AppUtils2.throwIfError(obj);
                    JSONArray images = new JSONArray();
                    LocalSessionManager sessionManager = desktopToolHost.sessionManager;
                    // Each image object reports arch and gpuMode by their id rather than by the
                    // enum itself.
                    for (VmImage vmImage : (List<VmImage>) sessionManager.getSystemVmManager().listImages()) {
                        JSONObject image = new JSONObject();
                        image.put("id", vmImage.id);
                        image.put("label", vmImage.label);
                        image.put("sizeBytes", vmImage.sizeBytes);
                        image.put("arch", vmImage.arch.id);
                        image.put("gpuMode", vmImage.gpuMode.id);
                        image.put("uefi", vmImage.uefi);
                        image.put("tpm2", vmImage.tpm2);
                        images.put(image);
                    }
                    JSONObject result = new JSONObject();
                    // One snapshot of the VM state flow feeds the whole vm object; it may be null,
                    // and then every field below falls back to stopped or JSON null.
                    VmState vmState = (VmState) ((ValueStateFlow) sessionManager.getSystemVmManager().stateHolder.flow).getValue();
                    JSONObject vm = new JSONObject();
                    ServiceState serviceState;
                    String status;
                    // A null state or status reports stopped; names are lowercased with
                    // Locale.ROOT so the output does not depend on the device locale, e.g. RUNNING
                    // becomes running.
                    if (vmState == null || (serviceState = vmState.status) == null || (status = serviceState.name()) == null) {
                        status = "STOPPED";
                    }
                    Locale locale = Locale.ROOT;
                    String lowerStatus = status.toLowerCase(locale);
                    lowerStatus.getClass();
                    vm.put("status", lowerStatus);
                    Object vncPort;
                    // JSONObject.NULL keeps the key with a JSON null value, whereas putting a
                    // plain null would remove the key.
                    if (vmState == null || (vncPort = vmState.vncPort) == null) {
                        vncPort = JSONObject.NULL;
                    }
                    vm.put("vncPort", vncPort);
                    VmArch arch;
                    Object archId;
                    if (vmState != null && (arch = vmState.arch) != null) {
                        archId = arch.id;
                    } else {
                        archId = JSONObject.NULL;
                    }
                    vm.put("arch", archId);
                    Accelerator accel;
                    String accelName;
                    Object accelValue;
                    if (vmState != null && (accel = vmState.accel) != null && (accelName = accel.name()) != null) {
                        accelValue = accelName.toLowerCase(locale);
                        accelValue.getClass();
                    } else {
                        accelValue = JSONObject.NULL;
                    }
                    vm.put("accel", accelValue);
                    Object accelReason;
                    // A blank reason, such as three spaces, is reported as JSON null, the same as
                    // a missing one.
                    if (vmState != null) {
                        String reason = vmState.accelReason;
                        accelReason = reason;
                        if (accelReason != null) {
                            if (StringUtils.isBlank(reason)) {
                                accelReason = null;
                            }
                            if (accelReason == null) {
                                accelReason = JSONObject.NULL;
                            }
                        } else {
                            accelReason = JSONObject.NULL;
                        }
                    } else {
                        accelReason = JSONObject.NULL;
                    }
                    vm.put("accelReason", accelReason);
                    Object usbRedirPort;
                    if (vmState == null || (usbRedirPort = vmState.usbRedirPort) == null) {
                        usbRedirPort = JSONObject.NULL;
                    }
                    vm.put("usbRedirPort", usbRedirPort);
                    GpuMode gpuMode;
                    Object gpuModeId;
                    if (vmState != null && (gpuMode = vmState.gpuMode) != null) {
                        gpuModeId = gpuMode.id;
                    } else {
                        gpuModeId = JSONObject.NULL;
                    }
                    vm.put("gpuMode", gpuModeId);
                    // uefi and tpm2 are booleans when a state exists and JSON null otherwise.
                    vm.put("uefi", vmState != null ? Boolean.valueOf(vmState.uefi) : JSONObject.NULL);
                    vm.put("tpm2", vmState != null ? Boolean.valueOf(vmState.tpm2) : JSONObject.NULL);
                    result.put("vm", vm);
                    SystemVmManager systemVmManager = sessionManager.getSystemVmManager();
                    systemVmManager.getClass();
                    // detectKvm and hostArch are static; the getClass calls only fail fast when a
                    // manager is null.
                    KvmStatus kvmStatus = SystemVmManager.detectKvm();
                    JSONObject hostInfo = new JSONObject();
                    SystemVmManager systemVmManager2 = sessionManager.getSystemVmManager();
                    systemVmManager2.getClass();
                    VmArch hostArch = VmHostInfo.hostArch();
                    hostInfo.put("arch", hostArch != null ? hostArch.id : JSONObject.NULL);
                    JSONObject kvm = new JSONObject();
                    kvm.put("usable", kvmStatus.usable);
                    kvm.put("detail", kvmStatus.detail);
                    hostInfo.put("kvm", kvm);
                    result.put("host", hostInfo);
                    // The result has the shape {vm:{...}, host:{arch, kvm:{usable, detail}},
                    // count, images:[...]}, with count equal to the length of the image array.
                    result.put("count", images.length());
                    result.put("images", images);
                    return result;
                }
                case 1: {
                    AppUtils2.throwIfError(obj);
                    // Snapshot of the session map, keyed by profile id; each entry becomes
                    // {profileId, status} with the status name lowercased, and count is the map
                    // size.
                    Map map = (Map) ((ValueStateFlow) desktopToolHost.desktopSessions.stateHolder.flow).getValue();
                    JSONArray desktops = new JSONArray();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String profileId = (String) entry.getKey();
                        DesktopStatus desktopStatus = (DesktopStatus) entry.getValue();
                        JSONObject desktop = CodeHelpers.jsonSingle("profileId", profileId);
                        String lowerStatus = desktopStatus.name().toLowerCase(Locale.ROOT);
                        lowerStatus.getClass();
                        desktop.put("status", lowerStatus);
                        desktops.put(desktop);
                    }
                    JSONObject result = new JSONObject();
                    result.put("count", map.size());
                    result.put("desktops", desktops);
                    return result;
                }
                default: {
                    AppUtils2.throwIfError(obj);
                    LocalSessionManager sessionManager = desktopToolHost.sessionManager;
                    // The active distro must be non-null, because its family and id are read
                    // without a guard.
                    ProotManager prootManager = sessionManager.getProotManager();
                    Distro activeDistro = prootManager.getActiveDistro();
                    Set<DesktopEntry> installedDesktops = prootManager.getInstalledDesktops();
                    // Running desktops are the key set of the desktop manager's current map value.
                    Set runningDesktops = ((Map) sessionManager.getDesktopManager().getDesktops().getValue()).keySet();
                    JSONArray environments = new JSONArray();
                    KeyCollection keyCollection = DesktopEntry.entries;
                    ArrayList allEntries = new ArrayList<>();
                    // Copies every DesktopEntry from DesktopEntry.entries; the getClass call
                    // checks each one for null.
                    for (Object entry : keyCollection) {
                        ((DesktopEntry) entry).getClass();
                        allEntries.add(entry);
                    }
                    // only desktops that have packages for the active distro's family
                    ArrayList supportedEntries = new ArrayList<>();
                    for (Object entry : allEntries) {
                        if (((DesktopEntry) entry).definition().getPackagesPerFamily().keySet().contains(activeDistro.getFamily())) {
                            supportedEntries.add(entry);
                        }
                    }
                    for (DesktopEntry desktopEntry : (ArrayList<DesktopEntry>) supportedEntries) {
                        // Each kept entry is rendered by TerminalUtils.toJsonObject with flags for
                        // whether it is installed and whether it is running.
                        environments.put(TerminalUtils.toJsonObject(desktopEntry, activeDistro.getFamily(),
                                installedDesktops.contains(desktopEntry), runningDesktops.contains(desktopEntry)));
                    }
                    JSONObject result = new JSONObject();
                    result.put("activeDistroId", activeDistro.getId());
                    // Unlike the statuses, the family is sent as the enum name without
                    // lowercasing.
                    result.put("activeFamily", activeDistro.getFamily().name());
                    result.put("count", environments.length());
                    result.put("desktopEnvironments", environments);
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrow unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // JSONObject.put declares a checked exception; pass it on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T goes unchecked because T is erased, so the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
