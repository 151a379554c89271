/*
 * ValueProducer that calls its holder's handler with null and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class InvokeAction implements ValueProducer {
    public final byte kind;
    public final CallbackHolder holder;

    public InvokeAction(CallbackHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Both kind branches do the same thing. holder and its handler are dereferenced without a
     * check, so a null throws NullPointerException.
     */
    @Override
    public final Object produce() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CallbackHolder holder = this.holder;
        switch (kind) {
            case 0:
                {
                    holder.handler.invoke(null);
                    return unit;
                }
            default:
                {
                    holder.handler.invoke(null);
                    return unit;
                }
        }
    }
}
