/*
 * Slider appearance: implementors supply the progress and two colors, while thumb size, stroke 2,
 * corner radius 16 and an unbounded maximum dimension are defaults.
 */
package unnamed;

public interface SliderStyle {
    default long getThumbSize() {
        return CoroutineLauncher.packSize(48.0F, 48.0F);
    }

    float getProgress();

    long getActiveColor();

    long getInactiveColor();

    default float getStrokeWidth() {
        return 2.0F;
    }

    default float getCornerRadius() {
        return 16.0F;
    }

    default float getMaxDimension() {
        return Float.MAX_VALUE;
    }
}
