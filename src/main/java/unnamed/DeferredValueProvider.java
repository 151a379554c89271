/*
 * Holds a target, a float and a kind byte, and acts only when produce is called: kinds 0 and 1
 * pass the float to the target's dpToPx and return the result, and any other kind passes it to the
 * target's invoke and returns the unit instance.
 */
package unnamed;

public final class DeferredValueProvider implements ValueProducer {
    public final byte kind;
    public final Object target;
    public final float fraction;

    public DeferredValueProvider(Object target, float fraction, byte kind) {
        this.kind = kind;
        this.target = target;
        this.fraction = fraction;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                return ((DensityConverter) this.target).dpToPx(this.fraction);
            case 1:
                return ((DensityConverter) this.target).dpToPx(this.fraction);
            default:
                ((ResultCallback3) this.target).invoke(Float.valueOf(this.fraction));
                return UnitHolder.INSTANCE;
        }
    }
}
