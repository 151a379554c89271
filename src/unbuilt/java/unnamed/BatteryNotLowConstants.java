/*
 * Holds the shared log tag that Logger3.create builds from the tracker name.
 */
package unnamed;

public abstract class BatteryNotLowConstants {
    public static final String TAG = Logger3.create("BatteryNotLowTracker");
}
