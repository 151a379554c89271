package unnamed;

public enum DisplayServer {
    X11("x11", "X11"),
    WAYLAND("wayland", "Wayland");

    /**
     * id holds the lowercase form and label the capitalised display text.
     */
    public final String id;
    public final String label;

    DisplayServer(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
