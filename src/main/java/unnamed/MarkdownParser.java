/*
 * Turns a Markdown-like guide with some embedded HTML into a GuidePage holding block nodes, a
 * title and a flat plain-text body. parseDocument first normalises line endings and removes
 * optional front matter. It then deletes or rewrites multi-line HTML with regex transforms and
 * walks the lines once, giving each line to the first block kind that accepts it. Text inside
 * blocks goes through parseInline, which builds a recursive tree of text, code, bold, italic and
 * link nodes. toPlainText flattens such trees for heading slugs, titles and the body text. The
 * static patterns are shared, and the table test (isTableRow plus isSeparatorRow on the next line)
 * is repeated wherever a paragraph or list item must stop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.text.RegexOption;
import kotlin.collections.CollectionsKt;

public abstract class MarkdownParser {

    /**
     * Lazily matches whole video elements across newlines; parseDocument deletes them before
     * splitting lines.
     */
    public static final RegexPattern VIDEO_BLOCK = new RegexPattern("<video\\b[\\s\\S]*?</video>", RegexOption.IGNORE_CASE);

    /**
     * Group 1 is the table's inner HTML; [\s\S] lets the match run across lines.
     */
    public static final RegexPattern TABLE_BLOCK = new RegexPattern("<table\\b[^>]*>([\\s\\S]*?)</table>", RegexOption.IGNORE_CASE);

    public static final RegexPattern TABLE_ROW = new RegexPattern("<tr\\b[^>]*>([\\s\\S]*?)</tr>", RegexOption.IGNORE_CASE);

    /**
     * Group 1 is 'h' or 'd', and the backreference \1 makes the closing tag the same kind, so
     * "<th>x</td>" does not match; group 2 is the cell content.
     */
    public static final RegexPattern TABLE_CELL = new RegexPattern("<t([hd])\\b[^>]*>([\\s\\S]*?)</t\\1>", RegexOption.IGNORE_CASE);

    public static final RegexPattern PARAGRAPH = new RegexPattern("<p\\b[^>]*>([\\s\\S]*?)</p>", RegexOption.IGNORE_CASE);

    /**
     * Group 1 is a double-quoted href value and group 2 the anchor text; single-quoted or unquoted
     * hrefs do not match.
     */
    public static final RegexPattern LINK = new RegexPattern("<a\\b[^>]*href=\"([^\"]+)\"[^>]*>([\\s\\S]*?)</a>", RegexOption.IGNORE_CASE);

    /**
     * Opening or closing tags of these inline elements, attributes included; stripMarkup deletes
     * them rather than converting them.
     */
    public static final RegexPattern INLINE_TAG = new RegexPattern("</?(?:b|i|em|strong|sub|sup|br|img)\\b[^>]*>", RegexOption.IGNORE_CASE);

    /**
     * Groups are the leading whitespace (used for nesting depth), the "N." marker and the item
     * text; it is applied to the untrimmed line so the indentation survives.
     */
    public static final RegexPattern ORDERED_ITEM = new RegexPattern("^(\\s*)(\\d+\\.)\\s+(.*)$");

    public static final RegexPattern BULLET_ITEM = new RegexPattern("^(\\s*)([-*])\\s+(.*)$");

    /**
     * Group 1 holds 1 to 6 '#' characters, which give the level; whitespace must follow, so "#tag"
     * is not a heading.
     */
    public static final RegexPattern HEADING = new RegexPattern("^(#{1,6})\\s+(.*)$");

    /**
     * Accepts "---", "- - -", "***" or "___" with optional surrounding spaces; the repeated forms
     * need at least three characters, so "--" is not a rule.
     */
    public static final RegexPattern HORIZONTAL_RULE = new RegexPattern("^\\s*(?:---+|-\\s+-\\s+-|\\*\\*\\*+|___+)\\s*$");

    /**
     * One cell of a table's alignment row: two or more dashes with an optional colon at either
     * end, e.g. ":--:" or "---".
     */
    public static final RegexPattern TABLE_SEPARATOR = new RegexPattern("^:?-{2,}:?$");

    /**
     * Converts one HTML fragment to Markdown-style text. Links go through LINK's transform, <b>
     * becomes **...**, the inline tags are dropped and four entities are decoded. "&amp;" is
     * decoded last, so "&amp;lt;" ends as "&lt;" rather than "<".
     */
    public static String stripMarkup(String block) {
        String result = LINK.transform(new TagTransform((byte) 25), block);
        // The lazy group pairs each <b> with the nearest following </b>, so two bold runs on one
        // line stay separate.
        String bold = Pattern.compile("<b>(.*?)</b>", MaterialThemeAndFieldCalls.ensureUnicodeCase(2)).matcher(result).replaceAll("**$1**");
        return HexParser.replace(HexParser.replace(HexParser.replace(HexParser.replace(INLINE_TAG.replace(bold, ""), "&lt;", "<"), "&gt;", ">"), "&quot;", "\""), "&amp;", "&");
    }

    /**
     * A row must both start and end with '|'; the length check stops a lone "|", which does both,
     * from counting as a row.
     */
    public static boolean isTableRow(String line) {
        return HexParser.startsWith(line, "|", false) && HexParser.endsWith(line, "|", false) && line.length() >= 2;
    }

    /**
     * True only when the line is a row and every trimmed cell looks like "---" or ":--:";
     * parseDocument uses it on the line after a candidate header to confirm a table.
     */
    public static boolean isSeparatorRow(String line) {
        if (!isTableRow(line)) {
            return false;
        }
        ArrayList cells = splitTableCells(line);
        if (cells.isEmpty()) {
            return false;
        }
        Iterator it = cells.iterator();
        while (it.hasNext()) {
            if (!TABLE_SEPARATOR.matches(StringUtils.trim((String) it.next()).toString())) {
                return false;
            }
        }
        return true;
    }

    /**
     * At each position, tries in turn a code span, bold, link and italic; when none of them
     * closes, the character is buffered as plain text. Bold, link and italic contents are parsed
     * recursively, so "[**x**](u)" gives a Link2 whose spans hold a BoldStyle.
     */
    public static ArrayList parseInline(String source) {
        int end;
        // getClass() serves as a null check and throws NullPointerException for a null source.
        source.getClass();
        ArrayList nodes = new ArrayList();
        StringBuilder buffer = new StringBuilder();
        int i = 0;
        while (i < source.length()) {
            char ch = source.charAt(i);
            if (ch == '`') {
                int start = i + 1;
                // Looks for the closing backtick from start; if none is found past i, the backtick
                // falls through to the other rules and usually ends up as text.
                end = StringUtils.indexOfChar('`', start, 4, source);
                if (end > i) {
                    flushText(buffer, nodes);
                    // Inside code spans an escaped "\|", which table cells need, is shown as a
                    // plain '|'.
                    String code = HexParser.replace(source.substring(start, end), "\\|", "|");
                    nodes.add(new AuthorizationCode(code));
                    i = end + 1;
                    continue;
                }
            }
            // The search for the closing "**" starts just after the opener and ignores "**" inside
            // backtick spans, so "**a `**` b**" closes at the final pair.
            if (HexParser.regionMatches(i, source, "**", false)) {
                end = i + 2;
                int start = end;
                boolean inCode = false;
                while (true) {
                    // Stopping once fewer than two characters remain keeps the two-character
                    // comparison in bounds; reaching that point means there is no closer.
                    if (start > source.length() - 2) {
                        start = -1;
                        break;
                    }
                    if (source.charAt(start) == '`') {
                        inCode = !inCode;
                    }
                    if (!inCode && HexParser.regionMatches(start, source, "**", false)) {
                        break;
                    }
                    start++;
                }
                // start > end also rejects an empty "****", which then falls through to the later
                // rules and is kept as text.
                if (start > end) {
                    flushText(buffer, nodes);
                    nodes.add(new BoldStyle(parseInline(source.substring(end, start))));
                    i = start + 2;
                    continue;
                }
            }
            // Finds the ']' that balances this '[' by counting nested brackets and skipping
            // brackets inside backtick spans; j becomes -1 when nothing balances.
            if (source.charAt(i) == '[') {
                int length = source.length();
                boolean inCode = false;
                int depth = 0;
                int j = i;
                while (true) {
                    if (j >= length) {
                        j = -1;
                        break;
                    }
                    char c = source.charAt(j);
                    if (c == '`') {
                        inCode = !inCode;
                    }
                    if (!inCode) {
                        if (c == '[') {
                            depth++;
                        } else if (c == ']') {
                            depth += -1;
                            if (depth == 0) {
                                break;
                            }
                        }
                    }
                    j++;
                }
                int urlStart = j;
                // A link needs its balancing ']' to be followed at once by '('; otherwise the '['
                // falls through and is kept as text.
                if (urlStart > i && urlStart + 1 < source.length() && source.charAt(urlStart + 1) == '(') {
                    int length2 = source.length();
                    end = urlStart + 1;
                    // The target ends at the ')' that balances the opening one, so a URL such as
                    // "a_(b)" stays whole; backticks are not considered while matching
                    // parentheses.
                    int parenDepth = 0;
                    int k = end;
                    while (true) {
                        if (k >= length2) {
                            k = -1;
                            break;
                        }
                        char c = source.charAt(k);
                        if (c == '(') {
                            parenDepth++;
                        } else if (c == ')') {
                            parenDepth += -1;
                            if (parenDepth == 0) {
                                break;
                            }
                        }
                        k++;
                    }
                    end = k;
                    // An empty "()" target does not form a link
                    if (end > urlStart + 2) {
                        flushText(buffer, nodes);
                        String text = source.substring(i + 1, urlStart);
                        String url = JsonBuilder.slice(urlStart + 2, end, source);
                        nodes.add(new Link2(parseInline(text), url));
                        // Resumes after the closing ')'. An unclosed '(' leaves k at -1, which
                        // fails the length test above, so the brackets stay literal.
                        i = end + 1;
                        continue;
                    }
                }
            }
            // A single '*' opens italic only when the next character is neither a space nor
            // another '*', so "a * b" stays literal.
            if (source.charAt(i) == '*') {
                int start = i + 1;
                if (start < source.length() && source.charAt(start) != ' ' && source.charAt(start) != '*') {
                    boolean inCode = false;
                    end = start;
                    while (true) {
                        if (end >= source.length()) {
                            end = -1;
                            break;
                        }
                        if (source.charAt(end) == '`') {
                            inCode = !inCode;
                        }
                        // A closing '*' must be single and not follow a space
                        if (!inCode && source.charAt(end) == '*' && (end + 1 >= source.length() || source.charAt(end + 1) != '*') && (end <= 0 || source.charAt(end - 1) != '*') && source.charAt(end - 1) != ' ') {
                            break;
                        }
                        end++;
                    }
                    // "*a*" closes at index 2 with start 1, giving an ItalicNode containing "a".
                    // An unclosed opener leaves end at -1 and the '*' becomes text.
                    if (end > start) {
                        flushText(buffer, nodes);
                        String italic = source.substring(start, end);
                        nodes.add(new ItalicNode(parseInline(italic)));
                        i = end + 1;
                        continue;
                    }
                }
            }
            // Characters that start no construct are collected, so a run of plain text becomes one
            // TextNode.
            buffer.append(source.charAt(i));
            i++;
        }
        flushText(buffer, nodes);
        return nodes;
    }

    /**
     * Emits the buffered text as a single TextNode and clears the buffer. An empty buffer adds
     * nothing, so no empty nodes appear between adjacent constructs.
     */
    public static final void flushText(StringBuilder buffer, ArrayList result) {
        if (buffer.length() > 0) {
            result.add(new TextNode(buffer.toString()));
            buffer.setLength(0);
        }
    }

    /**
     * Builds a GuidePage from a file path and its source. Fences are checked first, so "# x"
     * inside a code fence stays code. The paragraph and list continuation loops stop on the same
     * starters that the main loop recognises.
     */
    public static GuidePage parseDocument(String fileName, String source) {
        fileName.getClass();
        // Converting CRLF to LF first lets the front-matter markers "---\n" and "\n---\n" match
        // files with Windows line endings.
        String content = HexParser.replace(source, "\r\n", "\n");
        // Optional front matter between leading "---" lines; only its title is used
        Pair frontmatter;
        if (!HexParser.startsWith(content, "---\n", false)) {
            frontmatter = new Pair(null, content);
        } else {
            // Without a closing marker the whole content, opening "---" included, is treated as
            // body.
            int end = StringUtils.indexOfString(content, "\n---\n", 4, false, 4);
            if (end < 0) {
                frontmatter = new Pair(null, content);
            } else {
                String title = null;
                for (String element : (List<String>) StringUtils.splitLines(content.substring(4, end))) {
                    String trimmed = StringUtils.trim(element).toString();
                    if (HexParser.startsWith(trimmed, "title:", false)) {
                        String value = StringUtils.removePrefix(trimmed, "title:");
                        title = StringUtils.trim(value).toString();
                        // Double quotes in the title become single quotes; if there are several
                        // "title:" lines, the last one wins.
                        title = StringUtils.replaceChar(title, '\"', '\'');
                    }
                }
                // end + 5 skips the five characters of "\n---\n", so the body starts on the line
                // after the closing marker.
                frontmatter = new Pair(title, content.substring(end + 5));
            }
        }
        String frontmatterTitle = (String) frontmatter.getFirst();
        String body = (String) frontmatter.getSecond();
        // Videos are removed, and HTML tables and paragraphs are rewritten, before the text is
        // split into lines. These regexes span several lines and could not match once the text is
        // cut into lines.
        String cleaned = VIDEO_BLOCK.replace(body, "");
        String tables = TABLE_BLOCK.transform(new TagTransform((byte) 20), cleaned);
        String paragraphs = PARAGRAPH.transform(new TagTransform((byte) 21), tables);
        List lines = StringUtils.splitLines(paragraphs);
        ArrayList blocks = new ArrayList();
        int index = 0;
        while (index < lines.size()) {
            String rawLine = (String) lines.get(index);
            String line = StringUtils.trim(rawLine).toString();
            // Blank lines only separate blocks and produce no node.
            if (line.length() == 0) {
                index++;
                continue;
            }
            // Any text after the fence becomes the language, or null when empty. The following
            // lines are kept untrimmed up to the next line starting with ```, and an unclosed
            // fence runs to the end of the document.
            if (HexParser.startsWith(line, "```", false)) {
                String language = StringUtils.removePrefix(line, "```");
                String language2 = StringUtils.trim(language).toString();
                String lang = language2.length() > 0 ? language2 : null;
                ArrayList codeLines = new ArrayList();
                while (true) {
                    index++;
                    if (index >= lines.size() || HexParser.startsWith(StringUtils.trim((String) lines.get(index)).toString(), "```", false)) {
                        break;
                    }
                    codeLines.add(lines.get(index));
                }
                // Consumes the closing fence only if one was found, so index never moves past the
                // end.
                if (index < lines.size()) {
                    index++;
                }
                String code = CollectionUtils.join(codeLines, "\n", null, null, null, 62);
                blocks.add(new CodeBlock(lang, code));
                continue;
            }
            MatchResultHolder headingMatch = HEADING.find(line);
            if (headingMatch != null) {
                int level = ((String) headingMatch.groups().get(1)).length();
                String text = StringUtils.trim((String) headingMatch.groups().get(2)).toString();
                ArrayList spans = parseInline(text);
                String plainText = toPlainText(spans);
                String lower = plainText.toLowerCase(Locale.ROOT);
                // For "Getting Started: v2!" the slug steps give "getting started: v2!", then
                // "getting started v2", then "getting-started-v2".
                String replaceAll = Pattern.compile("[^a-z0-9\\s-]").matcher(lower).replaceAll("");
                String slug = StringUtils.trim(replaceAll).toString();
                String replaceAll2 = Pattern.compile("\\s+").matcher(slug).replaceAll("-");
                blocks.add(new Heading(level, replaceAll2, spans));
                index++;
                continue;
            }
            // Tested on the raw line and before lists, because "- - -" would otherwise match
            // BULLET_ITEM. A rule adds no text to the plain-text body.
            if (HORIZONTAL_RULE.matches(rawLine)) {
                blocks.add(BlankLineNode.INSTANCE);
                index++;
                continue;
            }
            // A table needs a header row directly followed by a separator row. The separator is
            // skipped, and each following line that starts and ends with '|' becomes a body row;
            // rows may differ in cell count.
            if (isTableRow(line) && index + 1 < lines.size() && isSeparatorRow(StringUtils.trim((String) lines.get(index + 1)).toString())) {
                ArrayList headerCells = splitTableCells(line);
                ArrayList headerNodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(headerCells, 10));
                for (String cell : (ArrayList<String>) headerCells) {
                    headerNodes.add(parseInline(cell));
                }
                index += 2;
                ArrayList bodyRows = new ArrayList();
                while (index < lines.size() && isTableRow(StringUtils.trim((String) lines.get(index)).toString())) {
                    ArrayList cells = splitTableCells(StringUtils.trim((String) lines.get(index)).toString());
                    ArrayList rowNodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(cells, 10));
                    for (String cell : (ArrayList<String>) cells) {
                        rowNodes.add(parseInline(cell));
                    }
                    bodyRows.add(rowNodes);
                    index++;
                }
                blocks.add(new Table(headerNodes, bodyRows));
                continue;
            }
            // Consecutive '>' lines merge into one blockquote joined by spaces. Only one leading
            // '>' is removed from each line, so an inner '>' of a nested quote stays in the text.
            if (HexParser.startsWith(line, ">", false)) {
                ArrayList bqLines = new ArrayList();
                while (index < lines.size() && HexParser.startsWith(StringUtils.trim((String) lines.get(index)).toString(), ">", false)) {
                    String bq = StringUtils.trim((String) lines.get(index)).toString();
                    String bq2 = StringUtils.removePrefix(bq, ">");
                    bqLines.add(StringUtils.trim(bq2).toString());
                    index++;
                }
                String joined = CollectionUtils.join(bqLines, " ", null, null, null, 62);
                blocks.add(new BlockquoteBlock(parseInline(joined)));
                continue;
            }
            MatchResultHolder bullet = BULLET_ITEM.find(rawLine);
            // The ordered pattern is tried only when the bullet pattern fails.
            MatchResultHolder ordered = bullet == null ? ORDERED_ITEM.find(rawLine) : null;
            // A paragraph is formed by joining plain lines with spaces, stopping at a blank line
            // or any line that would begin another block. A paragraph whose plain text is blank,
            // such as one holding only emptied markup, is dropped.
            if (bullet == null && ordered == null) {
                ArrayList paraLines = new ArrayList();
                while (index < lines.size()) {
                    String currentRaw = (String) lines.get(index);
                    String currentLine = StringUtils.trim(currentRaw).toString();
                    if (currentLine.length() == 0 || HexParser.startsWith(currentLine, "```", false) || HEADING.matches(currentLine) || HORIZONTAL_RULE.matches(currentRaw) || HexParser.startsWith(currentLine, ">", false) || BULLET_ITEM.matches(currentRaw) || ORDERED_ITEM.matches(currentRaw)) {
                        break;
                    }
                    if (isTableRow(currentLine) && index + 1 < lines.size() && isSeparatorRow(StringUtils.trim((String) lines.get(index + 1)).toString())) {
                        break;
                    }
                    paraLines.add(currentLine);
                    index++;
                }
                if (!paraLines.isEmpty()) {
                    ArrayList spans2 = parseInline(CollectionUtils.join(paraLines, " ", null, null, null, 62));
                    if (!StringUtils.isBlank(toPlainText(spans2))) {
                        blocks.add(new ParagraphBlock(spans2));
                    }
                }
                continue;
            }
            MatchResultHolder listMatch = bullet;
            if (listMatch == null) {
                listMatch = ordered;
            }
            listMatch.getClass();
            int indent = ((String) listMatch.groups().get(1)).length();
            String marker = (String) listMatch.groups().get(2);
            // Unordered markers are shown as a bullet; ordered ones keep their number
            if (Objects2.equal(marker, "-") || Objects2.equal(marker, "*")) {
                marker = "\u2022";
            }
            // Later lines that begin no other block are appended with a space, so a wrapped item
            // stays one ListItemBlock.
            String replacement = StringUtils.trim((String) listMatch.groups().get(3)).toString();
            StringBuilder builder = new StringBuilder(replacement);
            index++;
            while (index < lines.size()) {
                String currentRaw = (String) lines.get(index);
                String currentLine = StringUtils.trim(currentRaw).toString();
                if (currentLine.length() == 0 || HexParser.startsWith(currentLine, "```", false) || HEADING.matches(currentLine) || HORIZONTAL_RULE.matches(currentRaw) || HexParser.startsWith(currentLine, ">", false) || BULLET_ITEM.matches(currentRaw) || ORDERED_ITEM.matches(currentRaw)) {
                    break;
                }
                if (isTableRow(currentLine) && index + 1 < lines.size() && isSeparatorRow(StringUtils.trim((String) lines.get(index + 1)).toString())) {
                    break;
                }
                builder.append(' ');
                builder.append(currentLine);
                index++;
            }
            // Two whitespace characters make one nesting level, so an indent of 4 gives depth 2
            // and an indent of 3 gives depth 1.
            int depth = indent / 2;
            String text2 = builder.toString();
            ArrayList spans3 = parseInline(text2);
            blocks.add(new ListItemBlock(depth, marker, spans3));
        }
        ArrayList headings = new ArrayList();
        for (Object element : blocks) {
            if (element instanceof Heading) {
                headings.add(element);
            }
        }
        // Only the first level-1 heading is a title candidate; lower levels are ignored.
        Heading firstH1 = null;
        Iterator it = headings.iterator();
        while (it.hasNext()) {
            Heading heading = (Heading) it.next();
            if (heading.level == 1) {
                firstH1 = heading;
                break;
            }
        }
        String h1Text = firstH1 != null ? StringUtils.trim(toPlainText(firstH1.spans)).toString() : null;
        // The file title is the part after the last '/', minus ".md", with dashes as spaces and
        // the first letter upper-cased, so "docs/getting-started.md" becomes "Getting started".
        String last = StringUtils.substringAfterLast(fileName, '/', fileName);
        String fileTitle = StringUtils.removeSuffix(last, ".md").replace('-', ' ');
        fileTitle.getClass();
        if (fileTitle.length() > 0) {
            String first = String.valueOf(fileTitle.charAt(0));
            String firstUpper = first.toUpperCase(Locale.ROOT);
            fileTitle = firstUpper + fileTitle.substring(1);
        }
        // Title preference: front matter, then first level-1 heading, then file name
        String title;
        if (frontmatterTitle != null && !StringUtils.isBlank(frontmatterTitle)) {
            title = frontmatterTitle;
        } else if (h1Text != null && !StringUtils.isBlank(h1Text)) {
            title = h1Text;
        } else {
            title = fileTitle;
        }
        // Builds the searchable text with one line per heading, paragraph, list item, blockquote
        // or code block, and one line per table header or row with each cell followed by a space;
        // rules add nothing.
        StringBuilder plainTextBuilder = new StringBuilder();
        for (Object element : blocks) {
            BlockNode2 block = (BlockNode2) element;
            if (block instanceof Heading) {
                plainTextBuilder.append(toPlainText(((Heading) block).spans));
                plainTextBuilder.append('\n');
            } else if (block instanceof ParagraphBlock) {
                plainTextBuilder.append(toPlainText(((ParagraphBlock) block).spans));
                plainTextBuilder.append('\n');
            } else if (block instanceof ListItemBlock) {
                plainTextBuilder.append(toPlainText(((ListItemBlock) block).spans));
                plainTextBuilder.append('\n');
            } else if (block instanceof BlockquoteBlock) {
                plainTextBuilder.append(toPlainText(((BlockquoteBlock) block).spans));
                plainTextBuilder.append('\n');
            } else if (block instanceof CodeBlock) {
                plainTextBuilder.append(((CodeBlock) block).code);
                plainTextBuilder.append('\n');
            } else if (block instanceof Table) {
                Table table = (Table) block;
                Iterator headerIt = table.headers.iterator();
                while (headerIt.hasNext()) {
                    List cell = (List) headerIt.next();
                    plainTextBuilder.append(toPlainText(cell));
                    plainTextBuilder.append(' ');
                }
                plainTextBuilder.append('\n');
                Iterator rowIt = table.rows.iterator();
                while (rowIt.hasNext()) {
                    List row = (List) rowIt.next();
                    Iterator cellIt = row.iterator();
                    while (cellIt.hasNext()) {
                        List cell = (List) cellIt.next();
                        plainTextBuilder.append(toPlainText(cell));
                        plainTextBuilder.append(' ');
                    }
                    plainTextBuilder.append('\n');
                }
            } else if (Objects2.equal(block, BlankLineNode.INSTANCE)) {
                continue;
            } else {
                Unreachable.fail();
                return null;
            }
        }
        // Trimming removes the final newline and any surrounding whitespace.
        String plainText = StringUtils.trim(plainTextBuilder.toString()).toString();
        return new GuidePage(fileName, title, blocks, plainText);
    }

    /**
     * Concatenates the text of a node list, descending into bold, italic and link children. Link
     * targets are left out, so "[docs](u)" gives "docs".
     */
    public static String toPlainText(List nodes) {
        nodes.getClass();
        StringBuilder result = new StringBuilder();
        Iterator it = nodes.iterator();
        while (it.hasNext()) {
            InlineNode node = (InlineNode) it.next();
            if (node instanceof TextNode) {
                result.append(((TextNode) node).text);
            } else if (node instanceof AuthorizationCode) {
                result.append(((AuthorizationCode) node).code);
            } else if (node instanceof BoldStyle) {
                result.append(toPlainText(((BoldStyle) node).spans));
            } else if (node instanceof ItalicNode) {
                result.append(toPlainText(((ItalicNode) node).spans));
            } else if (node instanceof Link2) {
                result.append(toPlainText(((Link2) node).spans));
            } else {
                Unreachable.fail();
                return null;
            }
        }
        return result.toString();
    }

    /**
     * Removes one leading and one trailing '|', then splits on pipes outside backtick spans; "\|"
     * becomes a literal '|' and each cell is trimmed. For example, "| a | `x|y` |" gives "a" and
     * "`x|y`".
     */
    public static ArrayList splitTableCells(String line) {
        String inside = StringUtils.removeSuffix(StringUtils.removePrefix(line, "|"), "|");
        boolean inCode = false;
        ArrayList cells = new ArrayList();
        StringBuilder current = new StringBuilder();
        int i = 0;
        while (i < inside.length()) {
            char ch = inside.charAt(i);
            // A backtick preceded by a backslash does not toggle code mode, so "\`" cannot open a
            // span that would swallow later pipes.
            if (ch == '`' && (i == 0 || inside.charAt(i - 1) != '\\')) {
                inCode = !inCode;
                current.append(ch);
                i++;
            } else if (ch == '\\' && i + 1 < inside.length() && inside.charAt(i + 1) == '|') {
                current.append('|');
                i += 2;
            } else if (ch == '|' && !inCode) {
                cells.add(StringUtils.trim(current.toString()).toString());
                current.setLength(0);
                i++;
            } else {
                current.append(ch);
                i++;
            }
        }
        // The text after the last separator always forms the final cell, so the list is never
        // empty and "||" yields one empty cell.
        cells.add(StringUtils.trim(current.toString()).toString());
        return cells;
    }
}
