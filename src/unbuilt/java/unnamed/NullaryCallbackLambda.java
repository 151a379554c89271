/*
 * Calls its callback with the current value of an IndexHolder source and returns the unit result.
 */
package unnamed;

public final class NullaryCallbackLambda implements ValueProducer {
    public final byte type;
    public final ValueConsumer callback;
    public final ValueSource source;

    public NullaryCallbackLambda(ValueConsumer callback, ValueSource source, byte b) {
        this.type = b;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object produce() {
        byte b = this.type;
        VoidResult unit = VoidResult.INSTANCE;
        ValueSource valueSource = this.source;
        ValueConsumer valueConsumer = this.callback;
        // Both branches do the same work, so any type byte behaves alike; a source that is not an
        // IndexHolder throws at the cast.
        switch (b) {
            case 0:
                valueConsumer.invoke(((IndexHolder) valueSource).getValue());
                return unit;
            default:
                valueConsumer.invoke(((IndexHolder) valueSource).getValue());
                return unit;
        }
    }
}
