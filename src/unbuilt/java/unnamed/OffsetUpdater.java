/*
 * A callback with two behaviours chosen by kind. Every kind other than 2 configures a
 * GraphicsLayerScope: both width setters get the owner's float value, and x and y come from the
 * packed value in the state. Kind 2 instead stores an incoming Float into the owner and sets the
 * state to Boolean.TRUE. In every kind the owner is cast to MutableFloatState, so a
 * ConnectionWrapper that is not one throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

public final class OffsetUpdater implements ResultCallback3 {
    public final byte kind;
    public final ConnectionWrapper owner;
    public final MutableState state;

    public OffsetUpdater(ConnectionWrapper connectionWrapper, MutableState mutableState, byte kind) {
        this.kind = kind;
        this.owner = connectionWrapper;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object measure) {
        byte kind = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState = this.state;
        ConnectionWrapper connectionWrapper = this.owner;
        switch (kind) {
            case 0: {
                GraphicsLayerScope measure2 = (GraphicsLayerScope) measure;
                measure2.getClass();
                MutableFloatState valueState = (MutableFloatState) connectionWrapper;
                // The same float is read twice, so min and max width end up equal.
                measure2.setMinWidth(valueState.getValue());
                measure2.setMaxWidth(valueState.getValue());
                // the packed value holds x in the high and y in the low 32 bits
                measure2.setX(Float.intBitsToFloat((int) (((ia5) mutableState.getValue()).a >> 32)));
                long packed = ((ia5) mutableState.getValue()).a;
                // Masking with 2^32-1 keeps the low 32 bits. For a packed value of
                // 0x3F80000040000000, x is 1.0f from 0x3F800000 and y is 2.0f from 0x40000000.
                measure2.setY(Float.intBitsToFloat((int) (packed & 4294967295L)));
                break;
            }
            case 1: {
                GraphicsLayerScope measure2 = (GraphicsLayerScope) measure;
                measure2.getClass();
                MutableFloatState valueState = (MutableFloatState) connectionWrapper;
                measure2.setMinWidth(valueState.getValue());
                measure2.setMaxWidth(valueState.getValue());
                measure2.setX(Float.intBitsToFloat((int) (((ia5) mutableState.getValue()).a >> 32)));
                long packed = ((ia5) mutableState.getValue()).a;
                measure2.setY(Float.intBitsToFloat((int) (packed & 4294967295L)));
                break;
            }
            // Kind 2 expects a Float argument and a state that accepts a Boolean; any other
            // argument type fails the cast.
            case 2:
                ((MutableFloatState) connectionWrapper).setValue(((Float) measure).floatValue());
                mutableState.setValue(Boolean.TRUE);
                break;
            // Any kind value other than 0, 1 and 2 takes the same layer path as kinds 0 and 1.
            default: {
                GraphicsLayerScope measure2 = (GraphicsLayerScope) measure;
                measure2.getClass();
                MutableFloatState valueState = (MutableFloatState) connectionWrapper;
                measure2.setMinWidth(valueState.getValue());
                measure2.setMaxWidth(valueState.getValue());
                measure2.setX(Float.intBitsToFloat((int) (((ia5) mutableState.getValue()).a >> 32)));
                long packed = ((ia5) mutableState.getValue()).a;
                measure2.setY(Float.intBitsToFloat((int) (packed & 4294967295L)));
                break;
            }
        }
        return unitHolder;
    }
}
