package sh.haven.rdp;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A changed region of the framebuffer; all four numbers are unsigned 16-bit values in shorts. */
public final class RdpRect {
    private final short x;
    private final short y;
    private final short width;
    private final short height;

    public RdpRect(short x, short y, short width, short height, DefaultConstructorMarker marker) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final short getX_Mh2AYeg() {
        return x;
    }

    public final short getY_Mh2AYeg() {
        return y;
    }

    public final short getWidth_Mh2AYeg() {
        return width;
    }

    public final short getHeight_Mh2AYeg() {
        return height;
    }
}
