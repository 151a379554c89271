package unnamed;

/** The code's name for a three-part string template. */
public final class g64 {
    private g64() {
    }

    public static String A(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
