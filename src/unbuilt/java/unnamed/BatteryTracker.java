/*
 * Holds only a static log tag, built once by Logger3.create when the class initializes.
 */
package unnamed;

public abstract class BatteryTracker {

    public static final String TAG = Logger3.create("BatteryChrgTracker");
}
