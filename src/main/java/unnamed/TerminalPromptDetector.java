/*
 * Heuristics that read terminal screen text or a semantic snapshot and decide whether a shell or
 * agent is waiting for input. hasPromptInLastLines replaces NUL characters via stripNulls, drops
 * trailing blank rows and scans the last 15 remaining lines for status-line phrases or a box
 * border next to ❯. looksLikePrompt tests one line for prompt glyphs or a trailing $, #, > or %.
 * isCursorOnPrompt instead uses prompt ids in semantic segments, returning null when the snapshot
 * has none, so callers can fall back to the text checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.talrelix.terminal.AgentLine;
import org.talrelix.terminal.AgentSemanticSegment;
import org.talrelix.terminal.AgentSnapshot;

public abstract class TerminalPromptDetector {
    /**
     * Matches text shown while work is in progress: an interrupt hint, a spinner glyph followed by
     * a word ending in an ellipsis, or a token counter such as '· 1.2k tokens'.
     */
    public static final Regex workingPattern = new Regex("esc to interrupt|[✶✻✢✳✽✺·*+]\\s+\\S+…|[·↑↓]\\s*\\d+(\\.\\d+)?k?\\s*tokens");
    /**
     * Status-line phrases; a match anywhere in one of the last lines counts as a prompt.
     */
    public static final Regex promptPattern = new Regex("esc to interrupt|\\? for shortcuts|bypass permissions|plan mode|accept edits");
    /**
     * A whole line of only box-drawing characters and whitespace, such as '╭────╮'.
     */
    public static final Regex separatorPattern = new Regex("^[─╌═━╭╮╰╯│┌┐└┘\\s]+$");
    /**
     * A rule with a title in the middle, such as '── Title ──'.
     */
    public static final Regex headerPattern = new Regex("^─+\\s.+\\s─+$");
    /**
     * A line that starts with a bracketed tag and whitespace, such as '[info] ready'.
     */
    public static final Regex bracketPattern = new Regex("^\\[[^\\]]+\\]\\s");

    public static boolean hasPromptInLastLines(ArrayList screenLines) {
        // Stays empty when there are no lines or every line is blank, so the scan below finds
        // nothing and false is returned.
        List nonBlank = EmptyList.INSTANCE;
        ArrayList lines = TerminalPromptDetector.stripNulls(screenLines);
        // Trailing blank lines are dropped before the last lines are scanned.
        if (!lines.isEmpty()) {
            ListIterator listIterator = lines.listIterator(lines.size());
            while (listIterator.hasPrevious()) {
                if (!StringUtils.isBlank((String) listIterator.previous())) {
                    // After previous(), nextIndex() is the index of the last non-blank line, so
                    // take keeps lines up to and including it; for [a, b, '', ''] the index is 1
                    // and [a, b] is kept.
                    nonBlank = ListUtils.take(lines, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        // With fewer than 15 lines, all of them are scanned.
        List lastLines = ListUtils.takeLast(15, nonBlank);
        if (!lastLines.isEmpty()) {
            Iterator iterator = lastLines.iterator();
            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                if (TerminalPromptDetector.promptPattern.containsMatchIn(line)) {
                    return true;
                }
                String trimmed = StringUtils.trim(line).toString();
                // Matches the input box's left border directly before the ❯ glyph, with or without
                // one space between.
                if (StringsKt.contains(trimmed, "│ ❯", false) || StringsKt.contains(trimmed, "│❯", false)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean looksLikePrompt(String line) {
        // Any of these glyphs anywhere in the line counts, not only at its end.
        if (StringsKt.contains(line, "❯", false) || StringsKt.contains(line, "➜", false) || StringsKt.contains(line, "│ ❯", false) || StringsKt.contains(line, "│❯", false)) {
            return true;
        }
        // Otherwise the line must end in $, # or >, or in whitespace and %, allowing one trailing
        // whitespace character; 'user@host:~$ ' matches, 'cost 5%' does not.
        Pattern pattern = Pattern.compile("([\\$#>]|\\s%)\\s?$");
        return pattern.matcher(line).find();
    }

    public static final Boolean isCursorOnPrompt(AgentSnapshot snapshot) {
        Iterator<AgentLine> iterator = snapshot.getLines().iterator();

        // Highest prompt id over all segments of all lines; -1 means no segment carried one.
        int maxPromptId = -1;

        while (iterator.hasNext()) {
            for (AgentSemanticSegment segment : iterator.next().getSemanticSegments()) {
                if (segment.getPromptId() > maxPromptId) {
                    maxPromptId = segment.getPromptId();
                }
            }
        }

        // Null means the snapshot has no prompt marks at all, which differs from false, meaning
        // the cursor is not on the newest prompt.
        if (maxPromptId < 0) {
            return null;
        }

        List<AgentLine> rows = snapshot.getLines();
        AgentLine line = (AgentLine) ListUtils.getOrNull(snapshot.getCursorRow(), rows);
        // No line at the cursor row counts as not on a prompt.
        if (line == null) {
            return false;
        }
        List<AgentSemanticSegment> list = line.getSemanticSegments();
        if (!list.isEmpty()) {
            for (AgentSemanticSegment segment : list) {
                // Only segments of the newest prompt count, and only those typed PROMPT or
                // COMMAND_INPUT.
                if (segment.getPromptId() == maxPromptId && (CommonUtils.areEqual(segment.getType(), "PROMPT") || CommonUtils.areEqual(segment.getType(), "COMMAND_INPUT"))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static final ArrayList stripNulls(ArrayList screenLines) {
        // Builds a new list and leaves the input unchanged.
        ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(screenLines, 10));
        Iterator iterator = screenLines.iterator();
        while (iterator.hasNext()) {
            String str = (String) iterator.next();
            // Each NUL character becomes a space, so empty cells read as whitespace in the blank
            // checks.
            destination.add(StringsKt.replace(str, (char) 0, ' ', false));
        }
        return destination;
    }
}
