package unnamed;

import sh.haven.rclone.binding.nbbridge.Conn;

/** A stream dialled or accepted through a NetBird tunnel (TunnelConnection's NetBird kind). */
public final class NetBirdStreamConnection extends TunnelConnection {
    public NetBirdStreamConnection(Conn conn) {
        super(conn);
    }
}
