package unnamed;

/**
 * foundation-layout's weight modifier under the third name the callers build it by (the desktop
 * screen's detail box); the waiting WeightModifier.java is the column scope's copy and stays out.
 */
public final class WeightModifier extends WeightElement {
    public WeightModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
