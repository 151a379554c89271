/*
 * Parses a pipe table block: lines accumulate as they arrive, and onLine later turns them into
 * nodes. The first line becomes the header row and the second line is passed over. Each later line
 * becomes a body row padded or cut to the header's width. splitRow breaks a line into cells on
 * unescaped pipes, and parseCell trims each cell, applies its column's alignment and hands the
 * text to the visitor under a per-parser cap of one million cells.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MarkdownTableParser extends BlockParserBase {
    public final TableState block = new TableState();
    /**
     * Column specs by index; a cell whose index is past the end gets no alignment.
     */
    public final ArrayList columns;
    public final ArrayList lines = new ArrayList();
    /**
     * Cells built so far across all rows, checked against the cap in parseCell.
     */
    public int cellCount = 0;
    /**
     * Cleared by tryStart when a line holds only a leading pipe and spaces; isContainer reports
     * it.
     */
    public boolean tableValid = true;

    public MarkdownTableParser(ArrayList arrayList, SlicedText slicedText) {
        this.columns = arrayList;
        this.lines.add(slicedText);
    }

    public final AnimationState parseCell(SlicedText slicedText, int i, Visitor visitor) {
        // The check comes before the increment, so cells 1 to 1000000 pass and the next call
        // throws.
        int count = this.cellCount;
        if (count >= 1000000) {
            throw new IllegalArgumentException("Aborting parsing because maximum number of cells reached (maxCells = " + 1000000 + ")");
        }
        this.cellCount = count + 1;
        AnimationState cell = new AnimationState();
        TextRange textRange = slicedText.range;
        if (textRange != null) {
            cell.setRange(textRange);
        }
        ArrayList arrayList = this.columns;
        if (i < arrayList.size()) {
            cell.resultCode = ((ColumnSpec) arrayList.get(i)).alignment;
        }
        CharSequence content = slicedText.content;
        // Trims spaces at both ends, so '  a b ' is sliced to 'a b' together with its source
        // range.
        int start = ColorFactory.firstNonSpace(0, content.length(), content);
        SlicedText trimmed = slicedText.slice(start, ColorFactory.lastNonSpace(content.length() - 1, start, content) + 1);
        // The trimmed text is wrapped as the single command of a kind-6 PathBuilder2 before the
        // visitor sees it.
        PathBuilder2 pathBuilder = new PathBuilder2((byte) 6);
        ((ArrayList) pathBuilder.commands).add(trimmed);
        visitor.visit(pathBuilder, cell);
        return cell;
    }

    @Override // unnamed.BlockParserBase
    public final void onEnter(SlicedText slicedText) {
        this.lines.add(slicedText);
    }

    @Override // unnamed.BlockParserBase, unnamed.BlockParser2
    public final boolean isContainer() {
        return this.tableValid;
    }

    @Override // unnamed.BlockParserBase, unnamed.BlockParser2
    public final BlockNode getBlock() {
        return this.block;
    }

    @Override // unnamed.BlockParserBase, unnamed.BlockParser2
    public final void onLine(Visitor visitor) {
        TableNode table = this.block;
        // Per-line source ranges in line order; the first also ranges the head node.
        List<TextRange> cells = table.getCells();
        TextRange firstRange;
        if (!cells.isEmpty()) {
            firstRange = cells.get(0);
        } else {
            firstRange = null;
        }
        TableNode head = new TableRowNode();
        if (firstRange != null) {
            head.setRange(firstRange);
        }
        table.addChild(head);
        TableNode headerRow = new SuspendFallback();
        headerRow.setChildren(head.getCells());
        head.addChild(headerRow);
        ArrayList headerCells = splitRow((SlicedText) this.lines.get(0));
        // The header's cell count fixes the width of every body row.
        int size = headerCells.size();
        for (int i = 0; i < size; i++) {
            AnimationState headerCell = parseCell((SlicedText) headerCells.get(i), i, visitor);
            headerCell.completed = true;
            headerRow.addChild(headerCell);
        }
        TableNode body = null;
        // Starts at index 2, so the second line never becomes a row.
        for (int i2 = 2; i2 < this.lines.size(); i2++) {
            SlicedText line = (SlicedText) this.lines.get(i2);
            // Lines beyond the range list get no range.
            TextRange rowRange = i2 < cells.size() ? cells.get(i2) : null;
            ArrayList rowCells = splitRow(line);
            TableNode row = new SuspendFallback();
            if (rowRange != null) {
                row.setRange(rowRange);
            }
            for (int i3 = 0; i3 < size; i3++) {
                // Missing cells are filled with empty text and extra ones ignored; e.g. a header
                // of 3 and the row 'a|b' give a, b and ''.
                row.addChild(parseCell(i3 < rowCells.size() ? (SlicedText) rowCells.get(i3) : new SlicedText("", null), i3, visitor));
            }
            // The body node is made only on the first body row, so a two-line table has no body
            // node.
            if (body == null) {
                body = new TableRowNode();
                table.addChild(body);
            }
            body.addChild(row);
            // Overwritten per row, so the body ends with the last row's range, or null.
            body.setRange(rowRange);
        }
    }

    public static ArrayList splitRow(SlicedText slicedText) {
        CharSequence content = slicedText.content;
        int length = content.length();
        int pos = ColorFactory.firstNonSpace(0, length, content);
        int end = content.length();
        // A leading pipe is skipped and trailing spaces dropped; without one, the scan runs to the
        // end of the line.
        if (content.charAt(pos) == '|') {
            int afterPipe = pos + 1;
            end = ColorFactory.lastNonSpace(content.length() - 1, afterPipe, content) + 1;
            pos = afterPipe;
        }
        StringBuilder sb = new StringBuilder();
        ArrayList cells = new ArrayList();
        int cellStart = pos;
        while (pos < end) {
            char ch = content.charAt(pos);
            // A backslash before a pipe gives a literal pipe and skips both characters; any other
            // backslash is kept, so 'a\|b|c' yields cells 'a|b' and 'c'.
            if (ch != '\\') {
                if (ch != '|') {
                    sb.append(ch);
                } else {
                    // The range comes from the raw source between cellStart and the pipe, so
                    // escapes do not shift it.
                    cells.add(new SlicedText(sb.toString(), slicedText.slice(cellStart, pos).range));
                    sb.setLength(0);
                    cellStart = pos + 1;
                }
            } else {
                int next = pos + 1;
                if (next >= end || content.charAt(next) != '|') {
                    sb.append('\\');
                } else {
                    sb.append('|');
                    pos = next;
                }
            }
            pos++;
        }
        // A trailing cell is added only when non-empty, so '|a|b|' gives two cells, not three.
        if (sb.length() > 0) {
            cells.add(new SlicedText(sb.toString(), slicedText.slice(cellStart, slicedText.content.length()).range));
        }
        return cells;
    }

    @Override // unnamed.BlockParser1
    public final BlockStart tryStart(ClientRequest clientRequest) {
        CharSequence content = clientRequest.line.content;
        // Looks for a pipe from the current index; a line without one cannot start a table.
        int pipe = ColorFactory.indexOfChar('|', content, clientRequest.index);
        if (pipe != -1) {
            // A pipe at the index followed only by spaces marks the parser invalid and declines.
            if (pipe == clientRequest.index) {
                pipe++;
                if (ColorFactory.firstNonSpace(pipe, content.length(), content) == content.length()) {
                    this.tableValid = false;
                    return null;
                }
            }
            // Any other pipe, even mid-line, starts a block at the request's position.
            return BlockStart.of(clientRequest.position);
        }
        return null;
    }
}
