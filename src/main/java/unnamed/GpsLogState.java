package unnamed;

/** The name GpsLogService's refresh uses for GnssBridge's state. */
public final class GpsLogState extends GnssBridge {
}
