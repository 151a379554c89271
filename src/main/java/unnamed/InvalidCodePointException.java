package unnamed;

public final class InvalidCodePointException extends BuildException {
    public final int codePoint;
    public final int offset;

    public InvalidCodePointException(int offset, int codePoint, String message) {
        super(message);
        this.codePoint = codePoint;
        this.offset = offset;
    }

    @Override
    public final String toString() {
        // Character.toChars throws IllegalArgumentException if codePoint is not a valid Unicode
        // code point.
        StringBuilder sb = StringConcat.builderOf("unacceptable code point '", new String(Character.toChars(codePoint)), "' (0x");
        // E.g. code point 0x7f at offset 12 prints "(0x7F)", the message, then "position 12".
        sb.append(Integer.toHexString(codePoint).toUpperCase());
        sb.append(") ");
        sb.append(getMessage());
        sb.append("\nin \"reader\", position ");
        sb.append(offset);
        return sb.toString();
    }
}
