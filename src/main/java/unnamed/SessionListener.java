package unnamed;

/**
 * Type of the mosh session manager's listener field; nothing in the app calls a member of it.
 */
public interface SessionListener {
}
