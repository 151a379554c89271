package unnamed;

/** Asks the terminal screen to open a tab on saved profile profileId, titled tabTitle. */
public final class OpenSessionEvent extends TerminalEvent {
    public final String profileId;
    public final String tabTitle;

    public OpenSessionEvent(String profileId, String tabTitle) {
        profileId.getClass();
        this.profileId = profileId;
        this.tabTitle = tabTitle;
    }
}
