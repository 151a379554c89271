/*
 * Reads a ValueHolder5 and converts the value according to kind. Kinds 0 to 3 return it as a
 * float, and kinds 4 and 5 return the Offset as it is. Kinds 6 to 9 parse the string with
 * StringValues, and 10 or any other kind report whether the number is above zero.
 */
package unnamed;

public final class StateValueProvider implements ValueProducer {
    public final byte kind;
    public final ValueHolder5 state;

    public StateValueProvider(ValueHolder5 valueHolder5, byte b) {
        this.kind = b;
        this.state = valueHolder5;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        boolean z = false;
        ValueHolder5 valueHolder5 = this.state;
        switch (b) {
            case 0:
                // The value must be a Number, or the cast throws ClassCastException; the float is
                // returned boxed.
                return ((Number) valueHolder5.getValue()).floatValue();
            case 1:
                return ((Number) valueHolder5.getValue()).floatValue();
            case 2:
                return ((Number) valueHolder5.getValue()).floatValue();
            case 3:
                return ((Number) valueHolder5.getValue()).floatValue();
            case 4: {
                // The stored Offset itself is returned, not a copy.
                Offset offset = (Offset) valueHolder5.getValue();
                long packed = offset.packedXY;
                return offset;
            }
            case 5: {
                ValueConverter converter = OffsetConverters.offsetConverter;
                Offset offset = (Offset) valueHolder5.getValue();
                long packed = offset.packedXY;
                return offset;
            }
            case 6:
                // The value must be a String, and StringValues.parse decides the result.
                return StringValues.parse((String) valueHolder5.getValue());
            case 7:
                return StringValues.parse((String) valueHolder5.getValue());
            case 8:
                return StringValues.parse((String) valueHolder5.getValue());
            case 9:
                return StringValues.parse((String) valueHolder5.getValue());
            case 10:
                // Example: 0.5 gives true, while 0, -1 and NaN give false, because only a strictly
                // positive float passes.
                return ((Number) valueHolder5.getValue()).floatValue() > 0.0f ? true : z;
            default:
                return ((Number) valueHolder5.getValue()).floatValue() > 0.0f ? true : z;
        }
    }
}
