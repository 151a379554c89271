package unnamed;

import java.util.List;

/** Small appends the merged helpers use when building lists and messages. */
public final class TextAppenders {
    private TextAppenders() {
    }

    /** Adds the token with surrounding whitespace removed. */
    public static void addTrimmed(List list, String token) {
        list.add(StringUtils.trim(token).toString());
    }

    public static StringBuilder appendParts(StringBuilder builder, String a, String b, int i, String c) {
        return builder.append(a).append(b).append(i).append(c);
    }
}
