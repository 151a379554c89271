package sh.haven.rclone.binding.yggbridge;

import go.Seq;

/**
 * Seq is set up before the native _init runs; the other bound classes call touch so that this
 * order holds before they are used.
 */
public abstract class Yggbridge {
    static {
        Seq.touch();
        _init();
    }

    private Yggbridge() {} // uninstantiable

    // touch is called from other bound classes to initialize this package
    public static void touch() {}

    private static native void _init();

    /**
     * The identity is passed as PEM text; the result is a TunnelHandle proxy.
     */
    public static native TunnelHandle startTunnel(String identityPEM);
}
