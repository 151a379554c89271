package sh.haven.spice;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One decoded SPICE frame: width and height as unsigned 16-bit values held in shorts, and the
 * pixel bytes.
 */
public final class FrameData {
    private short width;
    private short height;
    private byte[] pixels;

    public FrameData(short width, short height, byte[] pixels, DefaultConstructorMarker marker) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public final short getWidth_Mh2AYeg() {
        return width;
    }

    public final short getHeight_Mh2AYeg() {
        return height;
    }

    public final byte[] getPixels() {
        return pixels;
    }
}
