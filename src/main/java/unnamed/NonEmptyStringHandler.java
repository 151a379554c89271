/*
 * Function1 that passes a non-empty string first to an optional primary handler, then to a
 * required secondary handler, and then runs onDone. An empty string triggers nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NonEmptyStringHandler implements Function1 {
    public final byte kind;
    public final Function1 primary;
    public final Function1 secondary;
    public final ValueProducer onDone;

    /**
     * primary may be null. secondary and onDone are called without a check, so they must be
     * non-null whenever the text is non-empty.
     */
    public NonEmptyStringHandler(Function1 primary, Function1 secondary, ValueProducer onDone, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.onDone = onDone;
    }

    /**
     * Both kind branches take identical steps, so kind does not change the outcome. A null value
     * throws NullPointerException from getClass.
     */
    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueProducer onDone = this.onDone;
        Function1 secondary = this.secondary;
        Function1 primary = this.primary;
        String text = (String) value;
        switch (kind) {
            case 0:
                {
                    text.getClass();
                    // Order holds: primary sees the text before secondary, and onDone runs last.
                    // For example, "" returns Unit with no calls.
                    if (text.length() > 0) {
                        if (primary != null) {
                            primary.invoke(text);
                        }
                        secondary.invoke(text);
                        onDone.produce();
                    }
                    return unit;
                }
            default:
                {
                    text.getClass();
                    if (text.length() > 0) {
                        if (primary != null) {
                            primary.invoke(text);
                        }
                        secondary.invoke(text);
                        onDone.produce();
                    }
                    return unit;
                }
        }
    }
}
