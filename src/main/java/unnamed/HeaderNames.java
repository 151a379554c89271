package unnamed;

/** okhttp's header-name check: non-empty, printable ASCII only. */
public final class HeaderNames {
    private HeaderNames() {
    }

    public static void check(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }
}
