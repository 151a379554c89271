package unnamed;

/** The mode a content pane is shown in; LocalDefaultsProvider's default state starts at VIEW. */
public enum ContentMode {
    VIEW
}
