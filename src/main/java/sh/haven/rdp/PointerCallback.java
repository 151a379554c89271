package sh.haven.rdp;

/** Receives the remote pointer's shape and position. */
public interface PointerCallback {
    void onPointerBitmap_eDkmWyk(short width, short height, short hotX, short hotY, byte[] rgba);

    void onPointerHidden();

    void onPointerDefault();

    void onPointerPosition_HQPci0I(short x, short y);
}
