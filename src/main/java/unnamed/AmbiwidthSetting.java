package unnamed;

import java.util.List;

/**
 * The width the terminal gives East Asian ambiguous-width characters, stored by name; in ordinal
 * order the emulator's NARROW, AUTO_NARROW, WIDE and AUTO_WIDE modes (EmulatorSettingsSink).
 */
public enum AmbiwidthSetting {
    NARROW,
    AUTO_NARROW,
    WIDE,
    AUTO_WIDE;

    /** The entries in ordinal order, as the ambiguous-width choices (ComposeLambda3 kind 27) list them. */
    public static final List<AmbiwidthSetting> ENTRIES = List.of(values());
}
