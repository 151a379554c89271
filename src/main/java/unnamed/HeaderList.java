package unnamed;

/** Header names and values side by side (name, value, name, value, ...), as the builders make them. */
public final class HeaderList {
    public static final HeaderList EMPTY = new HeaderList(new String[0]);

    public final String[] entries;

    public HeaderList(String[] entries) {
        this.entries = entries;
    }
}
