package unnamed;

/** The name the location listener uses for GnssBridge's log state. */
public final class GpsLog extends GnssBridge {
}
