package sh.haven.rclone.binding.wgbridge;

import go.Seq;

public abstract class Wgbridge {
    private Wgbridge() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    private static native  void _init();
    
    static {
        // The library has to be loaded before the native _init call can run.
        Seq.touch(); // for loading the shared libraries
        _init();
    }
    
    public static native  TunnelHandle startTunnel(String configJSON);
    
    /**
     * Same as startTunnel, but also passes a network handle through to Go as a long.
     */
    public static native  TunnelHandle startTunnelOnNetwork(String configJSON, long networkHandle);
}
