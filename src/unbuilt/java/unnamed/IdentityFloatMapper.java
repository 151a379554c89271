/*
 * Float function that returns its argument unchanged, including NaN and infinities.
 */
package unnamed;

public final class IdentityFloatMapper implements FloatUnaryFunction {
    @Override
    public final float transform(float f) {
        return f;
    }
}
