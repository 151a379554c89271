package unnamed;

import java.util.Objects;

/** Asks the desktop screen's view model to bring the desktop tab {@code target} (a tab id) to the front. */
public final class DesktopActionEvent extends TerminalEvent {
    public final String target;

    public DesktopActionEvent(String target) {
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof DesktopActionEvent && target.equals(((DesktopActionEvent) obj).target));
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }

    @Override
    public String toString() {
        return "DesktopActionEvent(target=" + target + ")";
    }
}
