/*
 * Lists three mouse buttons as an enum, with an entries list built once from values().
 */
package sh.haven.spice;

import unnamed.AndroidHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;

/**
 * Mouse button identifiers.
 */
public enum MouseButton {
    LEFT,
    RIGHT,
    MIDDLE;

    /**
     * Built once at class initialization, so getEntries() returns the same list, in declaration
     * order LEFT, RIGHT, MIDDLE, on every call.
     */
    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
