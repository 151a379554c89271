package unnamed;

/** A location fix as the RDP location channel sends it: degrees, whole metres of altitude, epoch milliseconds. */
public final class GeoFix {
    public final double latitude;
    public final double longitude;
    public final int altitude;
    public final long time;

    public GeoFix(double latitude, double longitude, int altitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.time = time;
    }
}
