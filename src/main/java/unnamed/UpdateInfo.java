package unnamed;

/** What an update check reports (AvailableUpdate is the one with a newer release). */
public interface UpdateInfo {
}
