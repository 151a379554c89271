package org.talrelix.terminal;

/** The terminal's size in character cells. */
public final class TerminalDimensions {
    private final int rows;
    private final int columns;

    public TerminalDimensions(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TerminalDimensions)) {
            return false;
        }
        TerminalDimensions that = (TerminalDimensions) other;
        return rows == that.rows && columns == that.columns;
    }

    @Override
    public int hashCode() {
        return rows * 31 + columns;
    }

    @Override
    public String toString() {
        return "TerminalDimensions(rows=" + rows + ", columns=" + columns + ")";
    }
}
