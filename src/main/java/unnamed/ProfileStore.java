package unnamed;

/**
 * The type of TerminalSession.profile: the session is handed one when it is built and keeps it;
 * no caller reads a member of it.
 */
public final class ProfileStore {
}
