/*
 * Describes a layout modifier to the inspector from two captured Dp values. Mode 0 names it
 * 'offset' with entries x and y; any other mode names it 'padding' with entries horizontal and
 * vertical.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaddingModifier implements Function1 {
    public final float horizontal;
    public final float vertical;
    public final byte mode;

    public PaddingModifier(float horizontal, float vertical, byte mode) {
        this.mode = mode;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final Object invoke(Object p) {
        Unit unit = Unit.INSTANCE;
        // Both branches use the same two captured values; only the names differ.
        float y = this.vertical;
        float x = this.horizontal;
        // The argument must be an InspectorInfo; any other type throws ClassCastException.
        InspectorInfo inspectorInfo = (InspectorInfo) p;
        switch (this.mode) {
            case 0:
                inspectorInfo.name = "offset";
                ByteSource2 props = inspectorInfo.properties;
                // addEntry takes the value first and the key second.
                props.addEntry(new Dp(x), "x");
                props.addEntry(new Dp(y), "y");
                return unit;
            default:
                inspectorInfo.name = "padding";
                ByteSource2 props2 = inspectorInfo.properties;
                props2.addEntry(new Dp(x), "horizontal");
                props2.addEntry(new Dp(y), "vertical");
                return unit;
        }
    }
}
