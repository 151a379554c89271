package unnamed;

import java.util.List;

/**
 * A key of the terminal toolbar. The declaration order is the position ExtraKeys.ItemKey switches on
 * (0 to 40 draw their own buttons); keys after F12 are drawn from their character, or not at all.
 */
public enum KeyItem {
    KEYBOARD("Keyboard"),
    ESC("Esc"),
    TAB("Tab"),
    ENTER("\u23ce"),
    PASTE("Paste"),
    OPEN("Open"),
    SCISSORS("\u2702"),
    SUDO("Sudo"),
    FIRST_ICON_KEY("First icon key"),
    TOGGLE("Toggle"),
    SECOND_ICON_KEY("Second icon key"),
    RAW("Raw"),
    IME("\u4e2d"),
    SHIFT("Shift"),
    CTRL("Ctrl"),
    ALT("Alt"),
    ALTGR("AltGr"),
    WIN("Win"),
    SWIPE_ARROWS("Swipe"),
    ARROW_LEFT("\u2190"),
    ARROW_UP("\u2191"),
    ARROW_DOWN("\u2193"),
    ARROW_RIGHT("\u2192"),
    HOME("Home"),
    END("End"),
    PGUP("PgUp"),
    PGDN("PgDn"),
    INS("Ins"),
    DEL("Del"),
    F1("F1"),
    F2("F2"),
    F3("F3"),
    F4("F4"),
    F5("F5"),
    F6("F6"),
    F7("F7"),
    F8("F8"),
    F9("F9"),
    F10("F10"),
    F11("F11"),
    F12("F12"),
    // Places in a row after which the toggle button and the Win key go; they draw nothing.
    TOGGLE_ANCHOR(""),
    WIN_ANCHOR("");

    public static final EnumEntryList<KeyItem> ENTRIES = new EnumEntryList<>(AndroidHelpers.enumEntries(values()));
    public static final List<KeyItem> ALL_KEYS = ENTRIES;
    // The default rows: the navigation keys end each row so that they stack as ExtraKeys' grid pairs them.
    public static final List<KeyItem> ROW1_KEYS = List.of(ESC, TAB, PASTE, HOME, ARROW_UP, END, PGUP);
    public static final List<KeyItem> ROW2_KEYS = List.of(SHIFT, CTRL, ALT, ARROW_LEFT, ARROW_DOWN, ARROW_RIGHT, PGDN);

    public final String id;
    public final String label;
    private final Character character;

    KeyItem(String label) {
        this(label, null);
    }

    KeyItem(String label, Character character) {
        this.id = name().toLowerCase(java.util.Locale.ROOT);
        this.label = label;
        this.character = character;
    }

    /** The character a key without its own button sends, or null. */
    public Character getCharacter() {
        return character;
    }
}
