package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import androidx.compose.ui.layout.MeasureScope;

public final class FloatSetterAction implements ResultCallback3 {
    public final byte variant;
    public final boolean active;
    public final ValueProducer producer;

    public FloatSetterAction(boolean z, ValueProducer valueProducer, byte b) {
        this.variant = b;
        this.active = z;
        this.producer = valueProducer;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        ValueProducer valueProducer = this.producer;
        boolean z = this.active;
        // Variants 0 and 1 call the producer only while active and discard its result.
        switch (b) {
            case 0:
                ((MeasureScope) obj).getClass();
                if (z) {
                    valueProducer.produce();
                }
                return unit;
            case 1:
                ((MeasureScope) obj).getClass();
                if (z) {
                    valueProducer.produce();
                }
                return unit;
            case 2:
                ((GraphicsLayerScope) obj).setFraction(!z ? ((Number) valueProducer.produce()).floatValue() : 1.0f);
                return unit;
            default:
                ((GraphicsLayerScope) obj).setFraction(!z ? ((Number) valueProducer.produce()).floatValue() : 1.0f);
                return unit;
        }
    }
}
