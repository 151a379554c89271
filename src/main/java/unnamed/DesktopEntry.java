package unnamed;

import java.util.List;
import java.util.Locale;

import kotlin.enums.EnumEntries;

/**
 * A guest desktop environment. The first commit's code names only the custom X11 session; the
 * desktop catalogue (its definitions) is not in it. Its id is the entry's name in lower case.
 */
public enum DesktopEntry {
    CUSTOM_X11("Custom X11", "An X11 session of your own, shown over VNC", XvncSession.INSTANCE);

    public static final EnumEntries entries = AndroidHelpers.enumEntries(values());

    /** The entries, as the tools look a desktop up by id. */
    public static final List ALL = entries;

    /** The name a desktop is shown by. */
    public final String label;
    public final String displayName;
    /** What the desktop is, as its setup card says under its name. */
    public final String description;
    /** Whether the desktop asks for no VNC password and port (its setup card then shows no fields for them). */
    public final boolean skipsCredentials;
    /** Whether the desktop runs guest services (its setup card then offers a login shell and the setup items). */
    public final boolean hasServices;

    /**
     * The catalogue's Openbox desktop, whose setup card says its own line: the first commit names it only there, and
     * this version's catalogue holds no such entry, so no desktop is it.
     */
    public static final DesktopEntry OPENBOX = null;

    private final DesktopDefinition definition;

    /**
     * Whether the entry's button is shown disabled (RemoteAccessSetupContent mode 1). The custom X11
     * session, the one entry the first commit names, is not locked.
     */
    public final boolean locked = false;

    DesktopEntry(String label, String description, DesktopLaunch launch) {
        this.label = label;
        this.displayName = label;
        this.description = description;
        this.skipsCredentials = false;
        this.hasServices = false;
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
