package unnamed;

/**
 * The state an opened session's controls carry when the session publishes none of its own (the
 * Eternal Terminal's, SessionOpener kind 5): it stays empty.
 */
public final class SessionDefaults {
    public static final ValueHolderMutableStateFlow idleState = MailScreensKt.stateOf(null);

    private SessionDefaults() {
    }
}
