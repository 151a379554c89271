package unnamed;

/** The install source (ReleaseChannel) under the name the update check (SuspendTask kind 15) uses. */
public final class AvailableUpdateKind {
    public static final ReleaseChannel GITHUB_RELEASE = ReleaseChannel.GITHUB_RELEASE;

    private AvailableUpdateKind() {
    }
}
