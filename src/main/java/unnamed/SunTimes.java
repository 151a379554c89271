/*
 * Computes the day's sunrise and sunset for a latitude, longitude and moment, at the twilight
 * altitude used below, and whether the moment falls outside that span. Results are left in the
 * mutable fields, so computeTimes must run before they are read, and each later call overwrites
 * them.
 */
package unnamed;

public final class SunTimes {
    public static SunTimes instance;
    public long sunset;
    public long sunrise;
    public boolean isNight;

    // Times are in milliseconds; 946728000000 is the J2000 epoch (2000-01-01 12:00 UTC).
    public final void computeTimes(double latitude, double longitude, long now) {
        // Days since the epoch, as a float; 8.64E07 is the number of milliseconds in a day.
        float days = (now - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double longitudeFraction = -longitude / 360.0;
        // Rounds to the nearest whole day, corrected by the observer's longitude, to pick which
        // solar noon is meant before the anomaly and longitude terms adjust it.
        double approxTransit = Math.round(days - 0.0009F - longitudeFraction) + 0.0009F + longitudeFraction;
        double transitStep = Math.sin(anomaly) * 0.0053 + approxTransit;
        double transit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + transitStep;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        double latitudeRad = 0.01745329238474369 * latitude;
        // Sun altitude of -6 degrees (civil twilight).
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        if (cosHourAngle >= 1.0) {
            // The sun stays below the altitude all day.
            this.isNight = true;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            // The sun stays above the altitude all day.
            this.isNight = false;
            this.sunset = -1L;
            this.sunrise = -1L;
            return;
        }
        // Turns the hour angle into a fraction of a day. For example, a cosHourAngle of 0 gives
        // acos of pi/2, a quarter day, so sunrise falls six hours before transit and sunset six
        // hours after.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunset = Math.round((transit + hourAngle) * 8.64E07) + 946728000000L;
        long sunrise = Math.round((transit - hourAngle) * 8.64E07) + 946728000000L;
        this.sunrise = sunrise;
        // Night is anything outside the open interval between sunrise and sunset, including the
        // exact instants of each.
        if (sunrise < now && this.sunset > now) {
            this.isNight = false;
        } else {
            this.isNight = true;
        }
    }
}
