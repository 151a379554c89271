/*
 * Immutable formatting settings: the newline text, the indent text and whether blank lines are
 * kept. The constructor checks both strings before any field is set.
 */
package unnamed;

public final class IndentStyle {
    public static final IndentStyle DEFAULT = new IndentStyle("", "", false);
    public final String newline;
    public final String indent;
    public final boolean keepBlankLines;

    static {
        new IndentStyle("\n", "  ", true);
    }

    public IndentStyle(String newline, String indent, boolean keepBlankLines) {
        // Only \r and \n characters pass, and the empty string also matches, as DEFAULT uses.
        if (!newline.matches("[\r\n]*")) {
            Logger4.throwIllegalArgumentMessage("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        // Only spaces and tabs pass, or nothing at all: for example "\t  " passes and "-" does
        // not.
        if (!indent.matches("[ \t]*")) {
            Logger4.throwIllegalArgumentMessage("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.keepBlankLines = keepBlankLines;
    }
}
