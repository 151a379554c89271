package unnamed;

/**
 * The main window's pager tabs, in page order (PageContentLambda picks each page by ordinal):
 * connections, terminal, desktop, keys, files, mail, a text page, settings.
 */
public enum PageKind implements ScreenEntry {
    Connections,
    Terminal,
    Desktop,
    Keys,
    Files,
    Mail,
    Text,
    Settings
}
