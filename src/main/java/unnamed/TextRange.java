package unnamed;

/** Where a piece of parsed text stands in its source: line, column, offset in the input, and length. */
public final class TextRange {
    public final int line;
    public final int column;
    public final int index;
    public final int length;

    public TextRange(int line, int column, int index, int length) {
        this.line = line;
        this.column = column;
        this.index = index;
        this.length = length;
    }
}
