package sh.haven.rdp;

/** Told which framebuffer region changed and when the desktop is resized. */
public interface FrameCallback {
    void onFrameUpdate_bG7qQr4(short x, short y, short width, short height);

    void onResize_HQPci0I(short width, short height);
}
