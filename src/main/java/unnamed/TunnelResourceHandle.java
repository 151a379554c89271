package unnamed;

import sh.haven.rclone.binding.yggbridge.Listener;

/**
 * A tunnel's TCP listener handed out as a ResourceHandle (kind 11: Yggdrasil); each getHandle()
 * accepts the next connection.
 */
public final class TunnelResourceHandle implements ResourceHandle {
    public final Listener listener;
    public final byte kind;

    public TunnelResourceHandle(Listener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public StreamConnection getHandle() {
        return new TunnelConnection(listener.accept());
    }

    @Override
    public void close() {
        listener.close();
    }
}
