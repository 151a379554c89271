/*
 * Animation spec that waits a fixed delay, then eases from min to max over a fixed duration. Times
 * are given in milliseconds and worked in nanoseconds, and velocity is a finite difference of the
 * value over one millisecond.
 */
package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;

public final class DelayedEasingSpec implements FloatAnimationSpec {

    public final int durationMillis;
    public final FloatMapper easing;
    public final long durationNanos;
    public final long delayNanos;

    public DelayedEasingSpec(int duration, int delay, FloatMapper easing) {
        this.durationMillis = duration;
        this.easing = easing;
        // Milliseconds to nanoseconds; e.g. 300 ms becomes 300,000,000 ns.
        this.durationNanos = (long) duration * 1000000;
        this.delayNanos = (long) delay * 1000000;
    }

    @Override
    public final float getVelocityFromNanos(long playTime, float min, float max, float curVel) {
        long time = playTime - this.delayNanos;
        if (time < 0) {
            time = 0;
        }

        long clamped = time;
        long duration = this.durationNanos;
        if (clamped <= duration) {
            duration = clamped;
        }

        long offsetTime = duration;
        if (offsetTime == 0) {
            return curVel;
        } else {
            // The difference between the values at the clamped offset and one millisecond earlier,
            // times 1000, gives the change per second.
            float curValue = getValueFromNanos(offsetTime - 1000000L, min, max, curVel);
            return (getValueFromNanos(offsetTime, min, max, curVel) - curValue) * 1000.0F;
        }
    }

    @Override
    public final long getDurationNanos(float min, float max, float curVel) {
        // The total time includes the delay.
        return this.durationNanos + this.delayNanos;
    }

    @Override
    public final float getValueFromNanos(long playTime, float min, float max, float curVel) {
        long time = playTime - this.delayNanos;
        if (time < 0) {
            time = 0;
        }

        long clamped = time;
        long duration = this.durationNanos;
        // Clamping holds the value at max once the duration has passed.
        if (clamped > duration) {
            clamped = duration;
        }

        long curTime = clamped;
        float f = 1.0F;
        // A zero duration jumps straight to fraction 1, the end value, and avoids dividing by
        // zero.
        if (this.durationMillis != 0) {
            f = (float) curTime / (float) duration;
        }

        float closeness = f;
        float timeFraction = this.easing.transform(closeness);
        // Linear blend. For example, duration 300, delay 100 and playTime 250 ms give 150/300 =
        // 0.5, and a linear easing then returns the midpoint of min and max.
        return (1.0F - timeFraction) * min + max * timeFraction;
    }
}
