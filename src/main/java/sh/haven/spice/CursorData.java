package sh.haven.spice;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The remote cursor: size and hot spot as unsigned 16-bit values held in shorts, its position,
 * whether it shows, and its pixel bytes.
 */
public final class CursorData {
    private final short width;
    private final short height;
    private final short hotX;
    private final short hotY;
    private final int x;
    private final int y;
    private final boolean visible;
    private final byte[] pixels;

    public CursorData(short width, short height, short hotX, short hotY, int x, int y, boolean visible, byte[] pixels, DefaultConstructorMarker marker) {
        this.width = width;
        this.height = height;
        this.hotX = hotX;
        this.hotY = hotY;
        this.x = x;
        this.y = y;
        this.visible = visible;
        this.pixels = pixels;
    }

    public final short getWidth_Mh2AYeg() {
        return width;
    }

    public final short getHeight_Mh2AYeg() {
        return height;
    }

    public final short getHotX_Mh2AYeg() {
        return hotX;
    }

    public final short getHotY_Mh2AYeg() {
        return hotY;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final boolean getVisible() {
        return visible;
    }

    public final byte[] getPixels() {
        return pixels;
    }
}
