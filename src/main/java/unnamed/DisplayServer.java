package unnamed;

public enum DisplayServer {
    X11("x11", "X11"),
    WAYLAND("wayland", "Wayland");

    /**
     * id holds the lowercase form and label the capitalised display text.
     */
    public final String id;
    public final String label;
    /** The name a display's desktop is known by (the same as id). */
    public final String key;

    DisplayServer(String id, String label) {
        this.id = id;
        this.label = label;
        this.key = id;
    }
}
