package unnamed;

/**
 * Whether a pair of handles is in use, and whether its primary and secondary handles show
 * (TaskDispatcher2's kinds 0-3 hide one while it is active).
 */
public final class AlignmentHandleState {
    public boolean active;
    public boolean primary;
    public boolean secondary;

    public boolean isActive() {
        return active;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }
}
