package unnamed;

/**
 * The width the terminal gives East Asian ambiguous-width characters, stored by name; in ordinal
 * order the emulator's NARROW, AUTO_NARROW, WIDE and AUTO_WIDE modes (EmulatorSettingsSink).
 */
public enum AmbiwidthSetting {
    NARROW,
    AUTO_NARROW,
    WIDE,
    AUTO_WIDE
}
