package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.enums.EnumEntries;

/**
 * A guest desktop environment. The first commit's code names only the custom X11 session; the
 * desktop catalogue (its definitions) is not in it. Its id is the entry's name in lower case.
 */
public enum DesktopEntry {
    CUSTOM_X11("Custom X11", XvncSession.INSTANCE);

    public static final EnumEntries entries = AndroidHelpers.enumEntries(values());

    /** The entries, as the tools look a desktop up by id. */
    public static final List ALL = entries;

    /** The name a desktop is shown by. */
    public final String label;
    public final String displayName;

    private final DesktopDefinition definition;

    /**
     * Whether the entry's button is shown disabled (RemoteAccessSetupContent mode 1). The custom X11
     * session, the one entry the first commit names, is not locked.
     */
    public final boolean locked = false;

    DesktopEntry(String label, DesktopLaunch launch) {
        this.label = label;
        this.displayName = label;
        this.definition = new DesktopDefinition(name().toLowerCase(Locale.ROOT), launch);
    }

    public DesktopDefinition descriptor() {
        return definition;
    }

    /** This entry's desktop definition (its id and launch), as the desktop page and tools read it. */
    public DesktopDefinition getDesktop() {
        return definition;
    }

    /** The id the tools and the stored settings name this desktop by. */
    public String getId() {
        return definition.getId();
    }
}
