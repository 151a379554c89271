package sh.haven.rdp;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One contact of a touch frame: its id (an unsigned 64-bit value in a long), phase, position and
 * pressure (an unsigned 32-bit value, or null when the device gives none).
 */
public final class RdpTouchPoint {
    private final long pointerId;
    private final RdpTouchPhase phase;
    private final int x;
    private final int y;
    private final Integer pressure;

    public RdpTouchPoint(long pointerId, RdpTouchPhase phase, int x, int y, Integer pressure, DefaultConstructorMarker marker) {
        this.pointerId = pointerId;
        this.phase = phase;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
    }

    public final long getPointerId_s_VKNKU() {
        return pointerId;
    }

    public final RdpTouchPhase getPhase() {
        return phase;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final Integer getPressure_0hXNFcg() {
        return pressure;
    }
}
