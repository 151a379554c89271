package unnamed;

import java.util.Comparator;

/**
 * Comparators under one name; the kind picks the order. Kind 6: the RDP camera source's cameras
 * (CameraInfo), front before back before external, then by id.
 */
public final class DeviceSortKey implements Comparator<Object> {
    public final byte kind;

    public DeviceSortKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 6: {
                CameraInfo a = (CameraInfo) first;
                CameraInfo b = (CameraInfo) second;
                int byFacing = Integer.compare(a.facing, b.facing);
                return byFacing != 0 ? byFacing : a.id.compareTo(b.id);
            }
            default:
                throw new IllegalStateException("DeviceSortKey kind " + kind + " is not in the build");
        }
    }
}
