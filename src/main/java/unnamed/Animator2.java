package unnamed;

/**
 * The settings a VNC client (ModeController) is built from: colour depth, credentials and the
 * callbacks that get the frames (a Bitmap), the errors (an Exception), the server's cut text and
 * its desktop name.
 */
public final class Animator2 {
    public final byte kind;
    public PixelDepth pixelDepth = PixelDepth.BPP_24_TRUE;
    public SecretText username;
    public SecretText password;
    public ResultCallback3 eventHandler;
    public ResultCallback3 statusHandler;
    public ResultCallback3 clipboardCallback;
    public ResultCallback3 desktopNameCallback;

    public Animator2(byte kind) {
        this.kind = kind;
    }
}
