package unnamed;

/** The PRoot install state that ProotManager.state holds: idle, downloading, or installed. */
public abstract class InstallState {
}
