package sh.haven.rclone.binding.tsbridge;

import go.Seq;

public abstract class Tsbridge {
    private Tsbridge() {} // uninstantiable
    
    // touch is called from other bound packages to initialize this package
    public static void touch() {}
    private static native  void _init();
    
    static {
        // The library has to be loaded before the native _init call can run.
        Seq.touch(); // for loading the shared libraries
        _init();
    }
    
    /**
     * Returns a TunnelHandle proxy built on the Go side.
     */
    public static native  TunnelHandle startTunnel(String stateDir, String hostname, String authKey, String controlURL);
}
