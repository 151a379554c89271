/*
 * Turns a velocity f into a FlingResult. computeLog takes ln(0.35·|f| / (velocity·friction)), and
 * createKeyframe applies the decay rate to that log for a scaled float and a time in milliseconds.
 */
package unnamed;

public final class DecayModel {
    public float velocity;
    public float friction;

    public FlingResult createKeyframe(float f) {
        double computeLog = computeLog(f);
        double d = DecayConstants.decayRate;
        double d2 = d - 1.0d;
        double velocity = this.velocity * this.friction;
        return new FlingResult(f, (float) (Math.exp((d / d2) * computeLog) * velocity), (long) (Math.exp(computeLog / d2) * 1000.0d));
    }

    public double computeLog(float f) {
        float[] fArr = DecayTables.values;
        float f2 = this.velocity * this.friction;
        // An |f| of zero over a nonzero product gives negative infinity, and a zero product gives
        // infinity or NaN.
        return Math.log((Math.abs(f) * 0.35f) / f2);
    }
}
