package org.talrelix.terminal;

/**
 * Imperative controls for the compose mode of a terminal.
 */
public interface ComposeController {

    /** True while compose mode is active. */
    boolean isComposeModeActive();

    /** Open compose mode. */
    void startComposeMode();

    /** Close compose mode. */
    void stopComposeMode();

    /** Open/close, for a one-shot dispatch that doesn't need to branch on state. */
    void toggleComposeMode();

    /** The current composed text. */
    String getComposedText();

    /**
     * A pending dead character, if any. Default 0 ("none").
     */
    default int getPendingDeadChar() {
        // Returning 0 signals no pending dead character, so implementations without dead-key
        // handling need not override this.
        return 0;
    }

    final class DefaultImpls {}
}
