package org.talrelix.terminal;

import java.util.ArrayList;
import java.util.List;

/**
 * The text selection over an emulator's screen. Rows and columns are those of the rows shown,
 * which are the live screen scrolled back by {@link #getScrollbackPosition()} lines.
 */
public final class SelectionManager implements SelectionController {
    private final TerminalEmulatorImpl emulator;
    private int scrollbackPosition;
    private boolean active;
    private int anchorRow;
    private int anchorCol;
    private int focusRow;
    private int focusCol;

    public SelectionManager(TerminalEmulatorImpl emulator) {
        this.emulator = emulator;
    }

    public synchronized void setScrollbackPosition(int lines) {
        scrollbackPosition = Math.max(0, lines);
    }

    @Override
    public synchronized int getScrollbackPosition() {
        return scrollbackPosition;
    }

    /** Starts a selection of one cell at (row, col). */
    public synchronized void startSelection(int row, int col) {
        active = true;
        anchorRow = row;
        anchorCol = col;
        focusRow = row;
        focusCol = col;
    }

    @Override
    public synchronized SelectionRange getSelectionRange() {
        if (!active) {
            return null;
        }
        boolean anchorFirst = anchorRow < focusRow || (anchorRow == focusRow && anchorCol <= focusCol);
        return anchorFirst
                ? new SelectionRange(anchorRow, anchorCol, focusRow, focusCol)
                : new SelectionRange(focusRow, focusCol, anchorRow, anchorCol);
    }

    @Override
    public SelectionRange getSelection() {
        return getSelectionRange();
    }

    @Override
    public synchronized boolean isSelectionActive() {
        return active;
    }

    @Override
    public List<String> getVisibleLineTexts() {
        List<String> texts = new ArrayList<>();
        for (TerminalNative.Line line : emulator.visibleLines(getScrollbackPosition())) {
            texts.add(line.text());
        }
        return texts;
    }

    @Override
    public synchronized void updateSelectionStart(int row, int col) {
        SelectionRange range = getSelectionRange();
        if (range == null) {
            startSelection(row, col);
            return;
        }
        anchorRow = row;
        anchorCol = col;
        focusRow = range.getEndRow();
        focusCol = range.getEndCol();
    }

    @Override
    public synchronized void updateSelectionEnd(int row, int col) {
        SelectionRange range = getSelectionRange();
        if (range == null) {
            startSelection(row, col);
            return;
        }
        anchorRow = range.getStartRow();
        anchorCol = range.getStartCol();
        focusRow = row;
        focusCol = col;
    }

    /**
     * Each row gives its cells from the start column (first row) to the end column (last row),
     * trailing blanks removed; rows are joined with a newline unless the row wrapped into the next.
     */
    @Override
    public String getSelectedText() {
        SelectionRange range = getSelectionRange();
        if (range == null) {
            return "";
        }
        List<TerminalNative.Line> lines = emulator.visibleLines(getScrollbackPosition());
        StringBuilder text = new StringBuilder();
        int first = Math.max(0, range.getStartRow());
        int last = Math.min(lines.size() - 1, range.getEndRow());
        for (int row = first; row <= last; row++) {
            TerminalNative.Line line = lines.get(row);
            int from = row == range.getStartRow() ? Math.max(0, range.getStartCol()) : 0;
            int to = row == range.getEndRow() ? Math.min(line.length() - 1, range.getEndCol()) : line.length() - 1;
            StringBuilder part = new StringBuilder();
            for (int col = from; col <= to; col++) {
                int cp = line.codepoints[col];
                if (cp != TerminalNative.WIDE_TAIL) {
                    part.appendCodePoint(cp == 0 ? ' ' : cp);
                }
            }
            boolean joinsNext = line.wrapped && row < last;
            int end = part.length();
            if (!joinsNext) {
                while (end > 0 && part.charAt(end - 1) == ' ') {
                    end--;
                }
            }
            text.append(part, 0, end);
            if (row < last && !joinsNext) {
                text.append('\n');
            }
        }
        return text.toString();
    }

    @Override
    public synchronized void clearSelection() {
        active = false;
    }
}
