package unnamed;

public abstract class MotionTokens {

    // Standard ease-in-out for general transitions
    public static final CubicEasing standardEasing = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);

    // Accelerating curve: slow start, fast end
    public static final CubicEasing emphasizedEasing;

    /**
     * Built once in the static block together with emphasizedEasing, when the class is first
     * loaded.
     */
    public static final TinkFunctionDispatcher defaultSpring;

    static {
        new CubicEasing(0.0f, 0.0f, 0.2f, 1.0f);
        emphasizedEasing = new CubicEasing(0.4f, 0.0f, 1.0f, 1.0f);
        defaultSpring = new TinkFunctionDispatcher((byte) 5);
    }
}
