package unnamed;

/** Why WindowTouchInjector found no window to touch; the tool's answer in that case. */
public final class BlockedReason {
    public final String reason;

    public BlockedReason(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
