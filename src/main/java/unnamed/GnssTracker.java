package unnamed;

/** The name the GNSS status listener uses for GnssBridge's state. */
public final class GnssTracker extends GnssBridge {
}
