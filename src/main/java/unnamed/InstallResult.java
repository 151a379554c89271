package unnamed;

/** The outcome of bringing a file in: its path and size, or why it failed. */
public sealed interface InstallResult permits InstallSuccess, InstallFailure {
}
