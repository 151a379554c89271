package unnamed;

/**
 * Exposes size, density, scale and metrics, plus measurement of one item by index.
 */
public interface MeasuredSource {
    int getWidth();

    float getDensity();

    int getHeight();

    float getScale();

    SourceMetrics getMetrics();

    Object measure(int index, CoroutineTask3 task);
}
