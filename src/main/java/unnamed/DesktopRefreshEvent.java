package unnamed;

/** Asks the desktop screen's view model to read its lists again (service entries, VM instances). */
public final class DesktopRefreshEvent extends TerminalEvent {
    @Override
    public String toString() {
        return "DesktopRefreshEvent";
    }
}
