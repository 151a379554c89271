/*
 * Decides whether the current line opens a Markdown block, with kind choosing the block type: 0
 * block quote, 1 fenced code, 2 '#' or underlined heading, 3 HTML block, 4 indented block, 5 list
 * item, 6 table delimiter row, and any other value a thematic break. produce reads the line
 * content, index, indent, lineStart and contentStart from the request, and the current container
 * from the attempt. On a match it returns an ActionResult that holds the new block parsers and the
 * position where parsing continues, set through next or end. Underlined headings and tables also
 * set a count of the paragraph lines they take over.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

public final class BlockStartParser extends ActionProducer {

    public final byte kind;

    public BlockStartParser(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns null whenever the line does not start this kind of block.
     */
    @Override
    public final ActionResult produce(ClientRequest request, ConnectAttempt attempt) {
        switch (this.kind) {
            case 0: {
                // '>' quote marker
                int index = request.index;
                CharSequence delim2 = request.line.content;
                // Only up to three columns of indent are allowed here; four or more belong to the
                // indented case.
                if (request.indent < 4 && index < delim2.length() && delim2.charAt(index) == '>') {
                    int i = request.lineStart + request.indent;
                    if (ColorFactory.isLineEndOrSpace(index + 1, request.line.content)) {
                        // A space or the line end right after '>' is consumed with the marker; for
                        // example, "> a" with lineStart 0 and indent 0 moves i from 0 to 1, so
                        // next is 2, the 'a'.
                        i++;
                    }

                    ActionResult r = new ActionResult(new BlockParserBase[]{new SimpleBlock((byte) 0)});
                    r.next = i + 1;
                    return r;
                }

                return null;
            }
            case 1: {
                // fence of at least three backticks or tildes
                int indent = request.indent;
                if (indent < 4) {
                    int i = request.index;
                    CharSequence delim = request.line.content;
                    int l = delim.length();
                    // The result of indexOfFrom minus index is used as the length of the run of
                    // that character starting at index, for example 3 for "```java".
                    int backtickCount = ColorFactory.indexOfFrom('`', i, l, delim) - i;
                    int tildeEnd = ColorFactory.indexOfFrom('~', i, l, delim) - i;
                    FenceBlock fenceBlock;
                    FenceBlock created;
                    if (backtickCount >= 3) {
                        // A backtick fence is rejected if another backtick appears later on the
                        // line; a tilde fence has no such check.
                        created = ColorFactory.indexOfChar('`', delim, i + backtickCount) == -1 ? new FenceBlock('`', backtickCount, indent) : null;
                        fenceBlock = created;
                    } else {
                        if (tildeEnd >= 3) {
                            // Backticks are tried first, so a tilde run counts only when fewer
                            // than three backticks start at index.
                            created = new FenceBlock('~', tildeEnd, indent);
                        } else {
                            created = null;
                        }

                        fenceBlock = created;
                    }

                    if (fenceBlock != null) {
                        ActionResult r = new ActionResult(new BlockParserBase[]{fenceBlock});
                        r.end = i + fenceBlock.kind.length;
                        return r;
                    }
                }

                return null;
            }
            case 2: {
                // '#' headings, then '=' / '-' underlines
                if (request.indent < 4) {
                    SlicedText lastLine = request.line;
                    int i = request.index;

                    BlockNode blockNode;

                    CharSequence delim2 = lastLine.content;
                    // A '#' line that fails as a heading falls through to the underline check
                    // below, where '#' gives no match.
                    if (delim2.charAt(i) == '#') {
                        SlicedText line = lastLine.slice(i, delim2.length());
                        ArrayList tmp = new ArrayList();
                        tmp.add(line);
                        LineCursor cursor = new LineCursor(tmp);
                        // The run length is the heading level, and runs longer than six are not
                        // headings, for example "#######".
                        int headingLevel = cursor.matchRun('#');
                        if (headingLevel != 0 && headingLevel <= 6) {
                            // Hashes alone, as in "###", make a heading with empty content.
                            if (!cursor.hasNext()) {
                                blockNode = new BlockNode(headingLevel, new PathBuilder((byte) 6));
                            } else {
                                char first = cursor.peek();
                                // The hashes must be followed by a space or tab, so "#foo" is not
                                // a heading.
                                if (first != ' ' && first != '\t') {
                                    blockNode = null;
                                } else {
                                    cursor.skipWhitespace();
                                    IntPair2 startPosition = cursor.position();
                                    IntPair2 end = startPosition;
                                    // end tracks the last content position; a trailing '#' run is
                                    // dropped only when whitespace comes before it and nothing
                                    // follows it. For example, "# Foo ##" gives "Foo", "# Foo#"
                                    // keeps "Foo#", and "# Foo ## bar" keeps "Foo ## bar".
                                    scan:
                                    while (true) {
                                        // a run of '#' may only close the heading after whitespace
                                        boolean candidate = true;

                                        while (cursor.hasNext()) {
                                            char b = cursor.peek();
                                            // Whitespace restarts the outer loop, which makes the
                                            // next '#' run a candidate closing run again.
                                            if (b == '\t' || b == ' ') {
                                                cursor.next();
                                                continue scan;
                                            }

                                            if (b != '#') {
                                                cursor.next();
                                                end = cursor.position();
                                            } else {
                                                // A '#' directly after content is ordinary text and
                                                // extends the content.
                                                if (!candidate) {
                                                    cursor.next();
                                                    end = cursor.position();
                                                    continue;
                                                }

                                                cursor.matchRun('#');
                                                int trailing = cursor.skipWhitespace();
                                                // If text follows the run, end moves past it so the
                                                // run stays part of the content.
                                                if (cursor.hasNext()) {
                                                    end = cursor.position();
                                                }

                                                if (trailing > 0) {
                                                    continue scan;
                                                }
                                            }

                                            candidate = false;
                                        }

                                        // The content runs from the first non-blank character to
                                        // end; if only a closing run was left, an empty heading is
                                        // made.
                                        PathBuilder content = cursor.getSource(startPosition, end);
                                        if (content.toText().isEmpty()) {
                                            blockNode = new BlockNode(headingLevel, new PathBuilder((byte) 6));
                                            break;
                                        }

                                        blockNode = new BlockNode(headingLevel, content);
                                        break;
                                    }
                                }
                            }
                        } else {
                            blockNode = null;
                        }

                        if (blockNode != null) {
                            ActionResult r = new ActionResult(new BlockParserBase[]{blockNode});
                            // A heading takes the whole line, so end is the line length.
                            r.end = delim2.length();
                            return r;
                        }
                    }

                    int n;
                    // A line counts as an underline only if the run of '-' or '=' starting at
                    // index is followed by nothing but spaces; '=' gives level 1 and '-' gives
                    // level 2.
                    switch (delim2.charAt(i)) {
                        case '-':
                            // For example "---  " qualifies, but "-- x" leaves skipSpaces short of
                            // the line end and gives 0.
                            if (ColorFactory.skipSpaces(ColorFactory.indexOfFrom('-', i + 1, delim2.length(), delim2), delim2.length(), delim2) < delim2.length()) {
                                n = 0;
                                break;
                            }

                            n = 2;
                            break;
                        case '=':
                            int eqEnd = ColorFactory.indexOfFrom('=', i + 1, delim2.length(), delim2);
                            if (ColorFactory.skipSpaces(eqEnd, delim2.length(), delim2) >= delim2.length()) {
                                n = 1;
                            } else {
                                n = 0;
                            }
                            break;
                        default:
                            n = 0;
                    }

                    if (n > 0) {
                        BlockParserBase container = (BlockParserBase) attempt.container;
                        PathBuilder paragraphLines;
                        if (container instanceof ContainerBlock) {
                            // The lines of the open paragraph become the heading text; a container
                            // that is not a ContainerBlock contributes none.
                            paragraphLines = ((ContainerBlock) container).lineSource.lines;
                        } else {
                            paragraphLines = new PathBuilder((byte) 6);
                        }

                        ArrayList commands = paragraphLines.commands;
                        // Without earlier lines the underline cannot form a heading.
                        if (commands.isEmpty()) {
                            return null;
                        }

                        blockNode = new BlockNode(n, paragraphLines);
                        ActionResult r = new ActionResult(new BlockParserBase[]{blockNode});
                        r.end = delim2.length();
                        int lineCount = commands.size();
                        if (lineCount >= 1) {
                            // count records how many paragraph lines the heading takes over.
                            r.count = lineCount;
                            return r;
                        }

                        ArgChecks.fail("Lines must be >= 1");
                    }
                }

                return null;
            }
            case 3: {
                // '<' html block start
                int i = request.index;
                CharSequence delim2 = request.line.content;
                if (request.indent < 4 && delim2.charAt(i) == '<') {
                    // Types 1 to 7 are tried in order and the first whose opening pattern matches
                    // wins, so lower types take precedence.
                    for (int type = 1; type <= 7; ++type) {
                        // Type 7 is skipped when the container's block is a paragraph or the tip
                        // accepts lazy lines, so this type cannot interrupt a paragraph.
                        if (type != 7 || !(((BlockParserBase) attempt.container).getBlock() instanceof ParagraphBlock) && !request.tip().acceptsLazyLines()) {
                            Pattern[] patterns = HtmlBlockMatcher.blockPatterns[type];
                            Pattern opening = patterns[0];
                            Pattern closing = patterns[1];
                            // The opening pattern is searched in the line from index to its end,
                            // and the matching closing pattern is handed to the new
                            // HtmlBlockMatcher.
                            if (opening.matcher(delim2.subSequence(i, delim2.length())).find()) {
                                ActionResult r = new ActionResult(new BlockParserBase[]{new HtmlBlockMatcher(closing)});
                                r.end = request.contentStart;
                                return r;
                            }
                        }
                    }
                }

                return null;
            }
            case 4: {
                // indented block of four or more columns
                if (request.indent >= 4 && !request.lazy && !(request.tip().getBlock() instanceof ParagraphBlock)) {
                    ActionResult r = new ActionResult(new BlockParserBase[]{new BlockNode()});
                    // Exactly four columns are consumed; with an indent of 6, two columns stay in
                    // the content.
                    r.next = request.lineStart + 4;
                    return r;
                }

                return null;
            }
            case 5: {
                // bullet or ordered list item
                BlockParserBase container = (BlockParserBase) attempt.container;
                int indent = request.indent;
                if (indent < 4) {
                    int i = request.index;
                    int newOffset = request.lineStart + indent;
                    boolean inParagraph = container.getBlock() instanceof ParagraphBlock;
                    CharSequence text = request.line.content;
                    char first = text.charAt(i);
                    ListMarker marker;
                    parseMarker:
                    {
                        // A bullet marker must be followed by a space, a tab or the line end, so
                        // "-x" gives no marker.
                        if (first == '*' || first == '+' || first == '-') {
                            int next = i + 1;
                            char after;
                            if (next < text.length() && (after = text.charAt(next)) != '\t' && after != ' ') {
                                marker = null;
                            } else {
                                BulletData bullet = new BulletData();
                                bullet.marker = String.valueOf(first);
                                marker = new ListMarker(bullet, next);
                            }
                        } else {
                            // An ordered marker is one or more digits, then '.' or ')', then a
                            // space, tab or line end; for example "12. x" gives start 12 and
                            // delimiter ".".
                            int length = text.length();
                            int index = i;
                            int digits = 0;
                            while (index < length) {
                                char c = text.charAt(index);
                                if (c != ')' && c != '.') {
                                    switch (c) {
                                        case '0':
                                        case '1':
                                        case '2':
                                        case '3':
                                        case '4':
                                        case '5':
                                        case '6':
                                        case '7':
                                        case '8':
                                        case '9':
                                            // A tenth digit ends the scan with no marker, which
                                            // keeps the number at most 999999999 and within int
                                            // range for parseInt.
                                            if (++digits > 9) {
                                                break;
                                            }
                                            index++;
                                            continue;
                                        default:
                                            break;
                                    }
                                    break;
                                }

                                if (digits >= 1) {
                                    int next = index + 1;
                                    if (next < text.length()) {
                                        char after = text.charAt(next);
                                        if (after != '\t' && after != ' ') {
                                            break;
                                        }
                                    }

                                    OrderedData ordered = new OrderedData();
                                    ordered.startNumber = Integer.parseInt(text.subSequence(i, index).toString());
                                    ordered.delimiter = String.valueOf(c);
                                    marker = new ListMarker(ordered, next);
                                    break parseMarker;
                                }

                                break;
                            }

                            marker = null;
                        }
                    }

                    ListMarker item;
                    fitContent:
                    {
                        if (marker != null) {
                            ListItemData data = marker.data;
                            int end = marker.index;
                            // contentColumn is the column just after the marker, counted from
                            // lineStart plus indent.
                            int contentColumn = end - i + newOffset;
                            int length = text.length();
                            int column = contentColumn;
                            while (true) {
                                boolean hasContent;
                                if (end < length) {
                                    char c = text.charAt(end);
                                    if (c == '\t') {
                                        // A tab advances to the next multiple of four; for example
                                        // column 5 becomes 8.
                                        column = 4 - column % 4 + column;
                                        end++;
                                        continue;
                                    }

                                    if (c == ' ') {
                                        column++;
                                        end++;
                                        continue;
                                    }

                                    hasContent = true;
                                } else {
                                    hasContent = false;
                                }

                                // Inside a paragraph an item may not start an ordered list at a
                                // number other than 1, nor be empty; in those cases no item is
                                // returned.
                                if (inParagraph && (data instanceof OrderedData && ((OrderedData) data).startNumber.intValue() != 1 || !hasContent)) {
                                    break;
                                }

                                // If the content starts more than four columns after the marker,
                                // or the item is blank, the content column is one past the marker.
                                // For example, in "-      x" contentColumn is 1 and x is at column
                                // 7, so content starts at 2.
                                int contentIndex = !hasContent || column - contentColumn > 4 ? contentColumn + 1 : column;
                                item = new ListMarker(data, contentIndex);
                                break fitContent;
                            }
                        }

                        item = null;
                    }

                    if (item != null) {
                        ListItemData data = item.data;
                        int column = item.index;
                        // The item's width is its content column measured from lineStart.
                        ListItemBlock itemBlock = new ListItemBlock(column - request.lineStart);
                        // An existing list continues only with the same bullet character or the
                        // same ordered delimiter; any other item opens a new list.
                        if (container instanceof ListParser) {
                            ListItemData existing = ((ListParser) container).data;
                            boolean sameType = false;
                            if (existing instanceof BulletData && data instanceof BulletData) {
                                sameType = Objects.equals(((BulletData) existing).marker, ((BulletData) data).marker);
                            } else if (existing instanceof OrderedData && data instanceof OrderedData) {
                                sameType = Objects.equals(((OrderedData) existing).delimiter, ((OrderedData) data).delimiter);
                            }

                            if (sameType) {
                                ActionResult r = new ActionResult(new BlockParserBase[]{itemBlock});
                                r.next = column;
                                return r;
                            }
                        }

                        ListParser list = new ListParser(data);
                        // A new list starts out marked tight.
                        data.tight = true;
                        // Both the list and its first item are returned, the list first.
                        ActionResult r = new ActionResult(new BlockParserBase[]{list, itemBlock});
                        r.next = column;
                        return r;
                    }
                }

                return null;
            }
            case 6: {
                // table delimiter row below a line containing '|'
                BlockParserBase container = (BlockParserBase) attempt.container;
                PathBuilder builder;
                if (container instanceof ContainerBlock) {
                    builder = ((ContainerBlock) container).lineSource.lines;
                } else {
                    builder = new PathBuilder((byte) 6);
                }

                ArrayList commands = builder.commands;
                if (commands.isEmpty()) {
                    return null;
                }

                // The paragraph line that itemAt(1, ...) returns must contain a '|' to serve as
                // the header row.
                SlicedText cmd = (SlicedText) JsonBuilder.itemAt(1, commands);
                CharSequence text = cmd.content;
                if (ColorFactory.indexOfChar('|', text, 0) == -1) {
                    return null;
                }

                SlicedText line = request.line;
                // The delimiter row is read from contentStart to the end of the line.
                CharSequence delim3 = line.slice(request.contentStart, line.content.length()).content;
                ArrayList delims = new ArrayList();
                int index = 0;
                boolean pipeSeen = false;
                int delimsFound = 0;

                while (true) {
                    if (index < delim3.length()) {
                        char c = delim3.charAt(index);
                        // Spaces and tabs between cells are ignored.
                        if (c == '\t' || c == ' ') {
                            ++index;
                            continue;
                        }

                        if (c != '-' && c != ':') {
                            // A '|' separates cells; a second pipe with no cell after the first
                            // makes the row invalid.
                            if (c == '|') {
                                ++index;
                                if (++delimsFound <= 1) {
                                    pipeSeen = true;
                                    continue;
                                }
                            }
                        } else if (delimsFound != 0 || delims.isEmpty()) {
                            int width;
                            // width counts both the colons and the dashes of the cell.
                            if (c == ':') {
                                ++index;
                                width = 1;
                            } else {
                                width = 0;
                            }

                            boolean left = width != 0;
                            boolean dashes = false;
                            while (index < delim3.length() && delim3.charAt(index) == '-') {
                                ++index;
                                ++width;
                                dashes = true;
                            }

                            // At least one dash is required, so a lone ':' makes the row invalid.
                            if (dashes) {
                                boolean right;
                                if (index < delim3.length() && delim3.charAt(index) == ':') {
                                    ++index;
                                    ++width;
                                    right = true;
                                } else {
                                    right = false;
                                }

                                // Alignment code: colons on both sides give 2, left only 1, right
                                // only 3, none 0; for example ":---:" gives code 2 with width 5.
                                delims.add(new ColumnSpec(left && right ? 2 : left ? 1 : right ? 3 : 0, width));
                                delimsFound = 0;
                                continue;
                            }
                        }
                    } else if (pipeSeen) {
                        break;
                    }

                    // Any other character also makes the row invalid.
                    delims = null;
                    break;
                }

                if (delims != null && !delims.isEmpty()) {
                    cmd = (SlicedText) JsonBuilder.itemAt(1, commands);
                    ArrayList cells = MarkdownTableParser.splitRow(cmd);
                    // The header row may not have more cells than the delimiter row has columns.
                    if (delims.size() >= cells.size()) {
                        ActionResult r = new ActionResult(new BlockParserBase[]{new MarkdownTableParser(delims, cmd)});
                        r.end = request.contentStart;
                        // The table takes over one paragraph line, the header.
                        r.count = 1;
                        return r;
                    }
                }

                return null;
            }
            default: {
                // three or more of the same '-', '*' or '_'
                if (request.indent < 4) {
                    int i = request.index;
                    CharSequence line = request.line.content;
                    int length = line.length();
                    int dash = 0;
                    int under = 0;
                    int star = 0;

                    // Every non-blank character from index on must be '-', '*' or '_'; any other
                    // character returns null at once.
                    for (; i < length; ++i) {
                        char b = line.charAt(i);
                        if (b != '\t' && b != ' ') {
                            switch (b) {
                                case '-':
                                    ++dash;
                                    break;
                                case '*':
                                    ++star;
                                    break;
                                case '_':
                                    ++under;
                                    break;
                                default:
                                    return null;
                            }
                        }
                    }

                    // At least three of one marker and none of the others are needed; for example
                    // "* * *" matches but "-*-" does not.
                    if (dash >= 3 && under == 0 && star == 0 || under >= 3 && dash == 0 && star == 0 || star >= 3 && dash == 0 && under == 0) {
                        String.valueOf(line.subSequence(request.contentStart, line.length()));
                        ActionResult r = new ActionResult(new BlockParserBase[]{new SimpleBlock((byte) 2)});
                        // The break consumes the whole line.
                        r.end = line.length();
                        return r;
                    }
                }

                return null;
            }
        }
    }
}
