/*
 * Function1 that pushes a value into an IntProperty according to kind. Kind 0 stores the upper
 * half of a PackedSize. Kind 1 passes the property and the size to TerminalKt.Z and returns its
 * result. Any other kind stores an Integer zoom and also sends it to WaylandBridge.nativeSetZoom.
 */
package unnamed;

import org.talrelix.terminal.TerminalKt;

import sh.haven.core.wayland.WaylandBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ZoomCallback implements Function1 {
    public final byte kind;
    public final IntProperty property;

    public ZoomCallback(IntProperty property, byte kind) {
        this.kind = kind;
        this.property = property;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        IntProperty property = this.property;
        switch (kind) {
            // For example, a packedValue of (800L << 32) | 600 stores 800. property must be a
            // ParcelableMutableInt or the cast fails.
            case 0:
                {
                    // the upper 32 bits of the packed value
                    int width = (int) (((PackedSize) value).packedValue >> 32);
                    ((ParcelableMutableInt) property).setValue(width);
                    return unit;
                }
            case 1:
                return TerminalKt.Z(property, (PackedSize) value);
            case 2:
                {
                    // The property is set before the native call with true, so it already holds
                    // the new zoom when nativeSetZoom runs.
                    int zoom = (Integer) value;
                    ((ParcelableMutableInt) property).setValue(zoom);
                    WaylandBridge.INSTANCE.nativeSetZoom(zoom, true);
                    return unit;
                }
            default:
                {
                    int zoom = (Integer) value;
                    ((ParcelableMutableInt) property).setValue(zoom);
                    WaylandBridge.INSTANCE.nativeSetZoom(zoom, true);
                    return unit;
                }
        }
    }
}
