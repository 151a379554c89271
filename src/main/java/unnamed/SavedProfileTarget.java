package unnamed;

/**
 * A connection request resolved to one saved profile, with the session and command asked for.
 */
public final class SavedProfileTarget extends ConnectionTarget {
    public final String profileId;
    public final String session;
    public final String command;

    public SavedProfileTarget(String profileId, String session, String command) {
        this.profileId = profileId;
        this.session = session;
        this.command = command;
    }
}
