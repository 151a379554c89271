package unnamed;

/**
 * An installed app that offers SSH authentication (the Keys screen's add sheet lists one row each):
 * its package name and its label, the app's name or, when that cannot be read, the package name.
 * The first commit's files name it PackageEntry (where the list is built), EventEntry (the row's
 * click) and FormattedEntry (the row's title).
 */
public final class MenuEntry {
    public final String packageName;
    public final String value;

    public MenuEntry(String packageName, String value) {
        this.packageName = packageName;
        this.value = value;
    }
}
