/*
 * An immutable snapshot of a USB device: its identity numbers, descriptive strings, permission and
 * open state, and interface list. busId and name repeat deviceName under other field names for
 * different readers. getIdString gives the vendor:product pair in hex. equals and hashCode cover
 * the ten constructor arguments and leave out busId and name, which the constructor always sets
 * equal to deviceName.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class UsbDevice2 {
    public final String deviceName;
    public final int vendorId;
    public final int productId;
    public final int deviceClass;
    public final String manufacturerName;
    public final String productName;
    public final String serialNumber;
    public final boolean hasPermission;
    public final boolean isOpen;
    /**
     * A raw list compared by its elements, so the interface elements' own equals decides device
     * equality.
     */
    public final ArrayList interfaces;
    /** deviceName under the name the USB status report matches exports and volumes by. */
    public final String busId;
    /** deviceName under the name the mass-storage reader reports the device by. */
    public final String name;

    /**
     * deviceName and interfaces must be non-null, because equals and hashCode call methods on them
     * directly. The three descriptive strings may be null.
     */
    public UsbDevice2(String deviceName, int vendorId, int productId, int deviceClass, String manufacturerName, String productName, String serialNumber, boolean hasPermission, boolean isOpen, ArrayList interfaces) {
        this.deviceName = deviceName;
        this.vendorId = vendorId;
        this.productId = productId;
        this.deviceClass = deviceClass;
        this.manufacturerName = manufacturerName;
        this.productName = productName;
        this.serialNumber = serialNumber;
        this.hasPermission = hasPermission;
        this.isOpen = isOpen;
        this.interfaces = interfaces;
        // Both aliases are copied from deviceName here and are final, so they can never differ
        // from it.
        this.busId = deviceName;
        this.name = deviceName;
    }

    public final String getIdString() {
        Object[] copyOf = {Integer.valueOf(this.vendorId), Integer.valueOf(this.productId)};
        // Example: vendorId 0x1234 and productId 0xab give "1234:00ab". %04x pads to four digits
        // but never truncates, so an id above 0xffff prints longer, and a negative int prints as
        // eight hex digits.
        return String.format("%04x:%04x", Arrays.copyOf(copyOf, 2));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UsbDevice2) {
                // deviceName and interfaces are compared with their own equals, while the nullable
                // strings go through Objects2.areEqual.
                if (this.deviceName.equals(((UsbDevice2) obj).deviceName) && this.vendorId == ((UsbDevice2) obj).vendorId && this.productId == ((UsbDevice2) obj).productId && this.deviceClass == ((UsbDevice2) obj).deviceClass && Objects2.areEqual(this.manufacturerName, ((UsbDevice2) obj).manufacturerName) && Objects2.areEqual(this.productName, ((UsbDevice2) obj).productName) && Objects2.areEqual(this.serialNumber, ((UsbDevice2) obj).serialNumber) && this.hasPermission == ((UsbDevice2) obj).hasPermission && this.isOpen == ((UsbDevice2) obj).isOpen && this.interfaces.equals(((UsbDevice2) obj).interfaces)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, with 31 as the multiplier at each step. A
        // null string counts as 0 in the lines that follow.
        int mix = StringFormatter.mix(this.deviceClass, StringFormatter.mix(this.productId, StringFormatter.mix(this.vendorId, this.deviceName.hashCode() * 31, 31), 31), 31);
        String str = this.manufacturerName;
        int hashCode = str == null ? 0 : str.hashCode();
        int m = (hashCode + mix) * 31;
        String str2 = this.productName;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        int m2 = (m + hashCode2) * 31;
        String str3 = this.serialNumber;
        return this.interfaces.hashCode() + HashUtils.mixBoolean(HashUtils.mixBoolean(((str3 != null ? str3.hashCode() : 0) + m2) * 31, 31, this.hasPermission), 31, this.isOpen);
    }

    @Override
    public final String toString() {
        // The printed text begins with "UsbDeviceInfo(" and leaves out busId and name.
        StringBuilder m = CodeHelpers.buildFiveParts(this.vendorId, "UsbDeviceInfo(deviceName=", this.deviceName, ", vendorId=", ", productId=");
        BuilderHelpers.appendIntPair(this.productId, this.deviceClass, ", deviceClass=", ", manufacturerName=", m);
        TextHelpers.appendStringPair(m, this.manufacturerName, ", productName=", this.productName, ", serialNumber=");
        HashUtils.appendWithFlag(this.serialNumber, ", hasPermission=", ", isOpen=", m, this.hasPermission);
        m.append(this.isOpen);
        m.append(", interfaces=");
        m.append(this.interfaces);
        m.append(")");
        return m.toString();
    }
}
