package org.talrelix.terminal;

/**
 * How characters of ambiguous East Asian width are laid out: one cell (NARROW) or two (WIDE);
 * the AUTO modes start narrow or wide and follow what the host's output shows.
 */
public enum AmbiwidthMode {
    NARROW,
    AUTO_NARROW,
    WIDE,
    AUTO_WIDE;

    /** Whether ambiguous characters take two cells in this mode. */
    public boolean isWide() {
        return this == WIDE || this == AUTO_WIDE;
    }
}
