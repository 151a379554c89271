package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambdas of the user guide under one name; the kind picks the body.
 * 17: a manifest line, trimmed; 18: keeps a manifest line that names a page (not empty, not a "#"
 * comment); 20: an HTML table (MarkdownParser.TABLE_BLOCK match) rewritten as a markdown table;
 * 21: an HTML paragraph (PARAGRAPH match) as its own markdown paragraph; 25: an HTML link (LINK
 * match) as a markdown link.
 */
public final class TagTransform implements Function1 {
    public final byte kind;

    public TagTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 17:
                return StringUtils.trim((String) argument).toString();
            case 18: {
                String line = (String) argument;
                return line.length() > 0 && !line.startsWith("#");
            }
            case 20:
                return markdownTable(((MatchResultHolder) argument).groups().get(1));
            case 21: {
                String text = MarkdownParser.stripMarkup(((MatchResultHolder) argument).groups().get(1));
                return "\n\n" + singleLine(text) + "\n\n";
            }
            case 25: {
                List<String> groups = ((MatchResultHolder) argument).groups();
                return "[" + singleLine(groups.get(2)) + "](" + groups.get(1) + ")";
            }
            default:
                throw new IllegalStateException("TagTransform kind " + this.kind + " is not in the build");
        }
    }

    private static String singleLine(String text) {
        return text.replaceAll("\\s+", " ").trim();
    }

    /** Rows of the table's inner HTML as "| a | b |" lines, the first row as the header with a separator under it. */
    private static String markdownTable(String inner) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        Matcher rowMatcher = MarkdownParser.TABLE_ROW.nativePattern.matcher(inner);
        while (rowMatcher.find()) {
            ArrayList<String> cells = new ArrayList<>();
            Matcher cellMatcher = MarkdownParser.TABLE_CELL.nativePattern.matcher(rowMatcher.group(1));
            while (cellMatcher.find()) {
                cells.add(singleLine(MarkdownParser.stripMarkup(cellMatcher.group(2))).replace("|", "\\|"));
            }
            if (!cells.isEmpty()) {
                rows.add(cells);
            }
        }
        if (rows.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder("\n\n");
        for (int i = 0; i < rows.size(); i++) {
            out.append("| ").append(String.join(" | ", rows.get(i))).append(" |\n");
            if (i == 0) {
                out.append('|');
                for (int c = 0; c < rows.get(0).size(); c++) {
                    out.append("---|");
                }
                out.append('\n');
            }
        }
        return out.append('\n').toString();
    }
}
