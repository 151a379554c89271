package unnamed;

/** No rootfs of the active distro is installed. */
public final class IdleState extends InstallState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public String toString() {
        return "Idle";
    }
}
