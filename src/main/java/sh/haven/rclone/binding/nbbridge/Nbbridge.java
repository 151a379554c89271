package sh.haven.rclone.binding.nbbridge;

import go.Seq;

/**
 * Static entry point to the native tunnel bridge; it can never be instantiated.
 */
public abstract class Nbbridge {
static {
// The native library must be loaded before _init runs.
Seq.touch(); // for loading the native library
_init();
}

private Nbbridge() {} // uninstantiable

// touch is used to ensure that the package initialization method runs.
public static void touch() {}

private static native void _init();

// startTunnel brings up the tunnel and returns a handle to it.
public static native TunnelHandle startTunnel(String setupKey, String stateDir, String sshHost, String user, boolean enabled);

}
