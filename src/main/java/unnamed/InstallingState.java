package unnamed;

/** The active distro's rootfs is installed and ready (what ProotManager.isReady reports). */
public final class InstallingState extends InstallState {
    public static final InstallingState INSTANCE = new InstallingState();

    @Override
    public String toString() {
        return "Ready";
    }
}
