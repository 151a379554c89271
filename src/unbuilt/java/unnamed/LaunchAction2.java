/*
 * Deferred action: when produced, it passes the stored callback, overlay properties, long value
 * and layout direction to the host's update, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LaunchAction2 implements ValueProducer {
    public final LayoutDirection any;
    public final OverlayProperties fn;
    public final long value;
    public final ValueProducer callback;
    public final OverlayHost unit;

    public LaunchAction2(OverlayHost host, ValueProducer callback, OverlayProperties properties, long value, LayoutDirection layoutDirection) {
        this.unit = host;
        this.callback = callback;
        this.fn = properties;
        this.value = value;
        this.any = layoutDirection;
    }

    @Override
    public final Object produce() {
        // The arguments are captured at construction, so every run repeats the same update.
        this.unit.update(this.callback, this.fn, this.value, this.any);
        return UnitHolder.INSTANCE;
    }
}
