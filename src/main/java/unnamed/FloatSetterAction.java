/*
 * Serves as a one-argument callback. For keyboard action scopes it may run the stored producer;
 * for graphics layers it sets alpha to a constant or to the producer's number. The active flag is
 * final, so a changed state needs a new instance.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.foundation.text.KeyboardActionScope;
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
        // Variants 0 and 1 (keyboard actions) call the producer only while active and discard its
        // result; variants 2 and 3 set a graphics layer's alpha, fully opaque while active.
        switch (b) {
            case 0:
                ((KeyboardActionScope) obj).getClass();
                if (z) {
                    valueProducer.produce();
                }
                return unit;
            case 1:
                ((KeyboardActionScope) obj).getClass();
                if (z) {
                    valueProducer.produce();
                }
                return unit;
            case 2:
                ((GraphicsLayerScope) obj).setAlpha(!z ? ((Number) valueProducer.produce()).floatValue() : 1.0f);
                return unit;
            // Any byte other than 0 to 2 takes this alpha path, not only 3.
            default:
                ((GraphicsLayerScope) obj).setAlpha(!z ? ((Number) valueProducer.produce()).floatValue() : 1.0f);
                return unit;
        }
    }
}
