package org.talrelix.terminal;

/** A selection from (startRow, startCol) to (endRow, endCol), both ends included, start first. */
public final class SelectionRange {
    private final int startRow;
    private final int startCol;
    private final int endRow;
    private final int endCol;

    public SelectionRange(int startRow, int startCol, int endRow, int endCol) {
        this.startRow = startRow;
        this.startCol = startCol;
        this.endRow = endRow;
        this.endCol = endCol;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getStartCol() {
        return startCol;
    }

    public int getEndRow() {
        return endRow;
    }

    public int getEndCol() {
        return endCol;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SelectionRange)) {
            return false;
        }
        SelectionRange that = (SelectionRange) other;
        return startRow == that.startRow && startCol == that.startCol && endRow == that.endRow && endCol == that.endCol;
    }

    @Override
    public int hashCode() {
        return ((startRow * 31 + startCol) * 31 + endRow) * 31 + endCol;
    }
}
