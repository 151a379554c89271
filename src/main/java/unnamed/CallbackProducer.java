package unnamed;

import kotlin.jvm.functions.Function0;

/** A plain no-argument callback seen as a ValueProducer: invoking it runs the callback. */
public final class CallbackProducer implements ValueProducer {
    public final Function0 callback;

    public CallbackProducer(Function0 callback) {
        this.callback = callback;
    }

    /** The callback itself when it is a ValueProducer already, else wrapped; null stays null. */
    public static ValueProducer of(Function0 callback) {
        if (callback == null || callback instanceof ValueProducer) {
            return (ValueProducer) callback;
        }
        return new CallbackProducer(callback);
    }

    @Override
    public Object invoke() {
        return callback.invoke();
    }
}
