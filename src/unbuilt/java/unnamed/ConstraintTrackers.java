/*
 * Holds only the log tag built from the name ConstraintTracker.
 */
package unnamed;

public abstract class ConstraintTrackers {
    public static final String TAG = Logger3.forName("ConstraintTracker");
}
