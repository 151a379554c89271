package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ProtocolType2 {
    public abstract StateFlow getIcon();

    public abstract String getName();

    public abstract String getDescription();

    public abstract ValueHolder6 getState();

    /**
     * Subclasses without a port report 0.
     */
    public int getPort() {
        return 0;
    }

    public String getHost() {
        return null;
    }

    /**
     * Maps each known subclass to its display name. Any other subclass ends in Unreachable.fail.
     */
    public final String getProtocolName() {
        if (this instanceof VncConfig) return "VNC";
        if (this instanceof RdpConnectionState) return "RDP";
        if (this instanceof Spice) return "SPICE";
        if (this instanceof RemoteSession) return "GLKVM";
        if (this instanceof WaylandInfo) return "Wayland";
        Unreachable.fail();
        return null;
    }

    public MouseEventSink getAuth() {
        return null;
    }

    public String getId() {
        return getName();
    }

    public String getLabel() {
        return getDescription();
    }

    public int getColorTag() {
        return getPort();
    }

    public String getProfileId() {
        return getHost();
    }

    public MouseEventSink getMouse() {
        return getAuth();
    }

    public StateFlow getFrame() {
        return (StateFlow) getState();
    }
}
