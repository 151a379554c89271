package unnamed;

/**
 * Pairs a remote handle with a session built for this binding alone.
 */
public final class SftpBinding {
    public final RemoteHandle remote;
    public final CaConfigAdapter session;
    /** The remote handle under the name the step-CA screens observe it by. */
    public final RemoteHandle database;

    public SftpBinding(RemoteHandle remote) {
        this.remote = remote;
        this.database = remote;
        // Each binding creates its own session and never shares one.
        this.session = new CaConfigAdapter((byte) 19);
    }
}
