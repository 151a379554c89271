/*
 * Supplies a float scale, a duration in nanoseconds and a BrushSpec paint.
 */
package unnamed;

public interface MeasurementSource {
    float getScale();
    long getDurationNanos();
    BrushSpec getPaint();
}
