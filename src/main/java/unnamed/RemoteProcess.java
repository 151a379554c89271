package unnamed;

/** A PTY session of the Shizuku user service (ProcessConnection): closing it terminates it. */
public abstract class RemoteProcess extends PtySession {
    public abstract void terminate();

    @Override
    public void close() {
        terminate();
    }
}
