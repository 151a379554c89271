/*
 * Change handler that writes a new value into one of four state slots on FieldStateHolder, picked
 * by the variant byte, and then calls the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FieldUpdateAction implements Function1 {
    public final byte variant;
    public final ValueProducer callback;
    public final FieldStateHolder stateHolder;

    public FieldUpdateAction(FieldStateHolder fieldStateHolder, ValueProducer valueProducer, byte b) {
        this.variant = b;
        this.stateHolder = fieldStateHolder;
        this.callback = valueProducer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 stores the boxed Integer as is, so null is kept; variant 1 unboxes it,
                // so a null value there throws NullPointerException.
                Integer num = (Integer) obj;
                this.stateHolder.numberState.setValue(num);
                // Each branch writes the state before calling produce, so the callback runs after
                // the holder already has the value.
                this.callback.produce();
                return UnitHolder.INSTANCE;
            case 1:
                this.stateHolder.intState.setIntValue(((Integer) obj).intValue());
                this.callback.produce();
                return UnitHolder.INSTANCE;
            case 2:
                this.stateHolder.textState.setValue((String) obj);
                this.callback.produce();
                return UnitHolder.INSTANCE;
            default:
                this.stateHolder.optionalTextState.setValue((String) obj);
                this.callback.produce();
                return UnitHolder.INSTANCE;
        }
    }
}
