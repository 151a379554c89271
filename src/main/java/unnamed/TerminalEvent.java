package unnamed;

/**
 * An event posted on the app's {@link UiBus}: a request for the screens to act (open a session's
 * tab, open a remote desktop, open a file in the editor, regenerate a step-CA certificate). Each
 * kind of request is a subclass carrying its own fields.
 */
public abstract class TerminalEvent {
}
