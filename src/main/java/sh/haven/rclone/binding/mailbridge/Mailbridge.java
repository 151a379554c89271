package sh.haven.rclone.binding.mailbridge;

import go.Seq;

/**
 * Static entry point to the native mail bridge; it can never be instantiated.
 */
public abstract class Mailbridge {
static {
// The native library must be loaded before _init runs.
Seq.touch(); // for loading the native library
_init();
}

private Mailbridge() {} // uninstantiable

// touch is used to ensure that the package initialization method runs.
public static void touch() {}

private static native void _init();

// mbRPC runs one command with JSON-encoded arguments and returns its result.
public static native MbResult mbRPC(String cmd, String argsJSON);

}
