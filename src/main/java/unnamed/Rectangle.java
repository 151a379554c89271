/*
 * Immutable rectangle record with x, y, width, height and an encoding type, compared and hashed by
 * all five fields; the encoding may be null.
 */
package unnamed;

public final class Rectangle {
    public final EncodingType encoding;
    public final int height;
    public final int width;
    public final int x;
    public final int y;

    public Rectangle(int x, int y, int width, int height, EncodingType encoding) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.encoding = encoding;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise every coordinate and size must
        // match, and the encoding is compared with !=, as an identity check.
        if (this != obj) {
            if (!(obj instanceof Rectangle)) {
                return false;
            }
            Rectangle rectangle = (Rectangle) obj;
            if (this.x != rectangle.x || this.y != rectangle.y || this.width != rectangle.width || this.height != rectangle.height || this.encoding != rectangle.encoding) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Nested ColumnMapHelper.hashWith calls fold x, y, width and height with multiplier 31,
        // starting from x's hash times 31; a null encoding adds 0.
        int d = ColumnMapHelper.hashWith(this.height, ColumnMapHelper.hashWith(this.width, ColumnMapHelper.hashWith(this.y, Integer.hashCode(this.x) * 31, 31), 31), 31);
        EncodingType encoding = this.encoding;
        return d + (encoding == null ? 0 : encoding.hashCode());
    }

    @Override
    public final String toString() {
        // The text is assembled by Strings.startBuilder and ToStringParts.appendPair, then the
        // encoding and a closing parenthesis are appended.
        StringBuilder s = Strings.startBuilder("Rectangle(x=", this.x, ", y=", ", width=", this.y);
        ToStringParts.appendPair(this.width, this.height, ", height=", ", encoding=", s);
        s.append(this.encoding);
        s.append(")");
        return s.toString();
    }
}
