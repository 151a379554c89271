package unnamed;

/**
 * The first part of a shortened data-class toString(): the opening label and the leading values,
 * in the order the text reads (which is not the argument order).
 */
public final class StringBuilderStarts {
    private StringBuilderStarts() {
    }

    /** label1 + first + label2 + second + label3, left open for the last value. */
    public static StringBuilder startWithTwoInts(String label1, int first, String label2, String label3, int second) {
        return new StringBuilder(label1).append(first).append(label2).append(second).append(label3);
    }
}
