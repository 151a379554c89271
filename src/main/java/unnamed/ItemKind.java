package unnamed;

/** What a workspace item opens (workspace_item.kind, stored by name). */
public enum ItemKind {
    TERMINAL,
    FILE_BROWSER,
    DESKTOP,
    WAYLAND
}
