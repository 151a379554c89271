/*
 * Value snapshot of the USB drive picker: the drive list plus writable and live flags, compared,
 * hashed and printed by all three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class UsbDrivePickerState {
    public final ArrayList drives;
    public final boolean writable;
    public final boolean live;

    public UsbDrivePickerState(ArrayList drives, boolean writable, boolean live) {
        // The list is kept by reference with no null check; a null list makes equals and hashCode
        // throw NullPointerException.
        this.drives = drives;
        this.writable = writable;
        this.live = live;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsbDrivePickerState)) {
            return false;
        }
        UsbDrivePickerState other = (UsbDrivePickerState) obj;
        return this.drives.equals(other.drives) && this.writable == other.writable && this.live == other.live;
    }

    @Override
    public final int hashCode() {
        // live is added last without a multiplier, following the field order that equals compares.
        return Boolean.hashCode(this.live) + HashUtils.combineBoolean(this.drives.hashCode() * 31, 31, this.writable);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UsbDrivePicker(drives=");
        sb.append(this.drives);
        sb.append(", writable=");
        sb.append(this.writable);
        sb.append(", live=");
        return Strings.appendLast(sb, this.live, ")");
    }
}
