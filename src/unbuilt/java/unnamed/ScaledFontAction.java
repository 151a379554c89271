/*
 * Callback that clamps a stored value into a FloatRange and writes a ProgressRangeInfo, built from
 * the clamped value, the range and a step count, into the given EntityWriter under
 * ArgumentKeys.rangeInfo.
 */
package unnamed;

public final class ScaledFontAction implements ResultCallback3 {
    public final float value;
    public final FloatRange targetRange;
    public final int steps;

    public ScaledFontAction(float value, FloatRange targetRange, int steps) {
        this.value = value;
        this.targetRange = targetRange;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object writerObject) {
        // An argument that is not an EntityWriter fails this cast; on success the call returns the
        // unit instance.
        EntityWriter entityWriter = (EntityWriter) writerObject;
        FloatRange floatRange;
        ProgressRangeInfo rangeInfo = new ProgressRangeInfo(((Number) MathUtils.coerceIn(this.value, floatRange = this.targetRange)).floatValue(), floatRange, this.steps);
        PropertyRef[] properties = PropertyKeys.properties;
        PropertyKey key = ArgumentKeys.rangeInfo;
        PropertyRef property = PropertyKeys.properties[1];
        key.getClass();
        entityWriter.set(key, rangeInfo);
        return UnitHolder.INSTANCE;
    }
}
