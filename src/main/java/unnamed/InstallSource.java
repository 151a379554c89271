package unnamed;

/** The install source (ReleaseChannel) under the name SuspendJob uses. */
public final class InstallSource {
    public static final ReleaseChannel GITHUB_RELEASE = ReleaseChannel.GITHUB_RELEASE;

    private InstallSource() {
    }
}
