package unnamed;

/**
 * The log tag the window-bounds kinds write their reflection failures under.
 */
public final class WindowBoundsCalculatorCompanion {
    public static final String TAG = "WindowBoundsCalculator";
}
