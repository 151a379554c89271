package unnamed

import sh.haven.rclone.binding.nbbridge.TunnelHandle

/** The NetBird tunnel transport ([SshSession2]) under the name the tunnel resolver uses. */
typealias NetBirdTunnel = SshSession2

/** The NetBird client behind the tunnel: its bridge handle. */
val SshSession2.client: TunnelHandle get() = handle
