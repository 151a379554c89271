/*
 * Immutable state record for a VM. It holds the disk path, service status, optional VNC and USB
 * redirect ports, error text, architecture, accelerator and its reason, GPU mode, and UEFI and TPM
 * 2 flags. The twelve-argument constructor applies a bit mask of defaults and delegates to the
 * eleven-argument one. equals, hashCode and toString all cover the same eleven fields in the same
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VmState {
    public final Accelerator accel;
    public final String accelReason;
    public final Arch arch;
    public final boolean uefi;
    public final String diskPath;
    public final String error;
    public final GpuMode gpuMode;
    public final ServiceState status;
    public final boolean tpm2;
    public final Integer usbRedirPort;
    public final Integer vncPort;

    // Bit 4 defaults vncPort, bit 8 defaults error, bit 0x40 defaults accelReason.
    public VmState(String diskPath, ServiceState status, Integer vncPort, String error, Arch arch, Accelerator accel, String accelReason, Integer usbRedirPort, GpuMode gpuMode, boolean uefi, boolean tpm2, int defaults) {
        // For example, defaults 12 (4 | 8) makes vncPort and error null whatever was passed, while
        // accelReason is kept. Defaults 0x40 replaces accelReason with an empty string, not null.
        // Other bits change nothing here.
        this(diskPath, status, (defaults & 4) != 0 ? null : vncPort, (defaults & 8) != 0 ? null : error, arch, accel, (defaults & 0x40) != 0 ? "" : accelReason, usbRedirPort, gpuMode, uefi, tpm2);
    }

    public VmState(String diskPath, ServiceState status, Integer vncPort, String error, Arch arch, Accelerator accel, String accelReason, Integer usbRedirPort, GpuMode gpuMode, boolean uefi, boolean tpm2) {
        this.diskPath = diskPath;
        this.status = status;
        this.vncPort = vncPort;
        this.error = error;
        this.arch = arch;
        this.accel = accel;
        this.accelReason = accelReason;
        this.usbRedirPort = usbRedirPort;
        this.gpuMode = gpuMode;
        this.uefi = uefi;
        this.tpm2 = tpm2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof VmState)) {
                return false;
            }
            VmState vmState = (VmState) obj;
            if (!Intrinsics.areEqual(this.diskPath, vmState.diskPath)) {
                return false;
            }
            // status, arch, accel and gpuMode are compared by identity; the nullable ports and
            // strings are compared with null-aware equality.
            if (this.status != vmState.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.vncPort, vmState.vncPort)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.error, vmState.error)) {
                return false;
            }
            if (this.arch != vmState.arch) {
                return false;
            }
            if (this.accel != vmState.accel) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accelReason, vmState.accelReason)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.usbRedirPort, vmState.usbRedirPort)) {
                return false;
            }
            if (this.gpuMode != vmState.gpuMode) {
                return false;
            }
            if (this.uefi != vmState.uefi) {
                return false;
            }
            return this.tpm2 == vmState.tpm2;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded into the running total in equals order with a factor of 31.
        // vncPort, error and usbRedirPort add 0 when null, while diskPath, status, arch, accel and
        // gpuMode are dereferenced and so must be non-null.
        int hashCode = this.diskPath.hashCode() * 31;
        int hashCode2 = (this.status.hashCode() + hashCode) * 31;
        Integer port = this.vncPort;
        int hashCode3 = (hashCode2 + (port == null ? 0 : port.hashCode())) * 31;
        String errorText = this.error;
        int hashCode4 = (hashCode3 + (errorText == null ? 0 : errorText.hashCode())) * 31;
        int hashCode5 = (this.arch.hashCode() + hashCode4) * 31;
        int combine = HashCombiner.combine((this.accel.hashCode() + hashCode5) * 31, 31, this.accelReason);
        Integer redirPort = this.usbRedirPort;
        int hashCode6 = (combine + (redirPort != null ? redirPort.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.tpm2) + HashCombiner.combine((this.gpuMode.hashCode() + hashCode6) * 31, 31, this.uefi);
    }

    @Override
    public final String toString() {
        // Fields print in constructor order, and a null field prints as the text null through
        // StringBuilder.append.
        return StringFormat.format(new StringBuilder("VmState(diskPath=").append(this.diskPath).append(", status=").append(this.status).append(", vncPort=")
                .append(this.vncPort).append(", error=").append(this.error).append(", arch=").append(this.arch).append(", accel=").append(this.accel)
                .append(", accelReason=").append(this.accelReason).append(", usbRedirPort=").append(this.usbRedirPort).append(", gpuMode=").append(this.gpuMode)
                .append(", uefi=").append(this.uefi).append(", tpm2="), this.tpm2, ")");
    }
}
