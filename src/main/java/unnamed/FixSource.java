package unnamed;

/** Where a time fix came from. */
public enum FixSource {
    NMEA
}
