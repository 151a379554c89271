/*
 * Scans raw terminal output for a password prompt and publishes the prompt text through
 * promptFlow. feed drops ANSI escape sequences with a small state machine, gathers printable bytes
 * into a line buffer and, at each line end or cursor move, decides whether the line is a prompt or
 * a retry message; reset clears the buffer, the retry flag and the published prompt. Both methods
 * are synchronized because they share the buffer, the parser state and retried.
 */
package unnamed;

import kotlin.text.RegexOption;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TerminalPromptDetector2 {

    // ── Prompt patterns ───────────────────────────────────────────────────────────

    public static final RegexPattern SUDO_PROMPT_PATTERN =
        new RegexPattern("^\\[(?:sudo|doas)(?::[^\\]]*)?]\\s+\\S.*:$", RegexOption.IGNORE_CASE);

    /**
     * Matches a whole trimmed line such as "doas (name) password:", ignoring case.
     */
    public static final RegexPattern DOAS_PROMPT_PATTERN =
        new RegexPattern("^doas\\s*\\([^)]+\\)\\s*password\\s*:$", RegexOption.IGNORE_CASE);

    public static final RegexPattern SUDO_PASSWORD_PATTERN =
        new RegexPattern("^(?:sudo|doas)\\s+password(?:\\s+for\\s+\\S+)?\\s*:$", RegexOption.IGNORE_CASE);

    public static final RegexPattern PASSWORD_PATTERN =
        new RegexPattern("^password(?:\\s+for\\s+\\S+)?\\s*:$", RegexOption.IGNORE_CASE);

    /**
     * Fed back into isValidSshEntry on each check; set by a prompt line or a "Sorry, try again."
     * line, and cleared by any other non-empty line that ends in a newline.
     */
    public boolean retried;
    public AnsiState state = AnsiState.GROUND;
    /**
     * Capped at 256 chars; printable bytes past that are dropped until the line ends.
     */
    public final StringBuilder lineBuffer = new StringBuilder(256);
    /**
     * Holds the first detected prompt or null; promptScope is its read-only view for observers.
     */
    public final MutableStateFlow promptFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow promptScope = FlowKt.asStateFlow(promptFlow);

    /**
     * The escape parser state is kept, so a sequence split across a reset is still consumed rather
     * than shown.
     */
    public final synchronized void reset() {
        lineBuffer.setLength(0);
        retried = false;
        promptFlow.setValue(null);
    }

    public final synchronized void feed(byte[] data, int len) {
        for (int i = 0; i < len; i++) {
            // Masks the signed byte to 0–255, so byte -101 becomes 155 and is appended as one
            // char.
            int b = data[i] & 0xFF;

            switch (state) {
                case GROUND:
                    if (b == 0x1B) {
                        state = AnsiState.ESC;
                    } else if (b == '\n' || b == '\r') {
                        String line = CharSequences.trim(lineBuffer.toString()).toString();
                        lineBuffer.setLength(0);
                        // A completed line withdraws any published prompt before retried is
                        // updated.
                        promptFlow.setValue(null);
                        if (line.length() != 0) {
                            if (line.equalsIgnoreCase("Sorry, try again.") || SharedHelpers.isValidSshEntry(line, retried)) {
                                retried = true;
                            } else {
                                retried = false;
                            }
                        }
                    } else if (b == 0x08 || b == 0x7F) {
                        if (lineBuffer.length() > 0) {
                            lineBuffer.setLength(lineBuffer.length() - 1);
                        }
                    } else if (b >= 0x20 && b != 0x7F && lineBuffer.length() < 256) {
                        lineBuffer.append((char) b);
                    }
                    break;

                case ESC:
                    if (b == '[') state = AnsiState.CSI;
                    else if (b == ']') state = AnsiState.OSC;
                    else state = AnsiState.GROUND;
                    break;

                case CSI:
                    // Consume until final byte 0x40–0x7E
                    if (b >= 0x40 && b < 0x7F) {
                        // Cursor movement finals end the current line
                        if (b == 'H' || b == 'f' || b == 'A' || b == 'B' || b == 'E' || b == 'F' || b == 'd') {
                            // Unlike a newline, these moves keep a published prompt and may
                            // publish the line; any other final, such as a colour change, leaves
                            // the buffer intact so styled text stays on one line.
                            String line = CharSequences.trim(lineBuffer.toString()).toString();
                            lineBuffer.setLength(0);
                            if (line.length() != 0) {
                                if (SharedHelpers.isValidSshEntry(line, retried)) {
                                    retried = true;
                                    // compareAndSet keeps the first prompt; later matches are
                                    // ignored until a newline or reset sets the flow back to null.
                                    promptFlow.compareAndSet(null, line);
                                } else if (line.equalsIgnoreCase("Sorry, try again.")) {
                                    retried = true;
                                }
                            }
                        }
                        state = AnsiState.GROUND;
                    }
                    // Parameter / intermediate bytes — stay in CSI
                    break;

                case OSC:
                    // Terminated by BEL (0x07) or ESC
                    if (b == 0x07) {
                        state = AnsiState.GROUND;
                    } else if (b == 0x1B) {
                        state = AnsiState.OSC_ESC;
                    }
                    break;

                // The byte after ESC inside OSC is consumed as the end of the sequence.
                case OSC_ESC:
                    state = AnsiState.GROUND;
                    break;

                default:
                    throw new UnmatchedBranchException();
            }
        }

        // A prompt usually has no trailing newline, so check the pending line too
        String currentLine = CharSequences.trim(lineBuffer.toString()).toString();
        if (currentLine.length() > 0 && SharedHelpers.isValidSshEntry(currentLine, retried)) {
            retried = true;
            promptFlow.compareAndSet(null, currentLine);
        }
    }
}
