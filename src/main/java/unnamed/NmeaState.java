package unnamed;

/** The name the NMEA listener uses for GnssBridge's state. */
public final class NmeaState extends GnssBridge {
}
