package sh.haven.core.local.proot

/** How a session is launched inside proot. */
sealed interface LaunchSpec {
    /** Compositor binary runs directly in proot. */
    data object NativeCompositor : LaunchSpec

    /** Nested-Wayland compositor started with [compositorCmd]. */
    data class NestedWayland(val compositorCmd: String) : LaunchSpec

    /** X11 VNC server started with [startCommands]. */
    data class X11Vnc(val startCommands: String) : LaunchSpec
}
