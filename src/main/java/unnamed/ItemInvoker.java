/*
 * Wraps a callback and one AppWindowDef as a ValueProducer, so a click handler can call that
 * callback with its own item and hand back Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ItemInvoker implements ValueProducer {
    public final byte kind;
    public final Callback callback;
    public final AppWindowDef item;

    public ItemInvoker(Callback callback, AppWindowDef item, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object produce() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AppWindowDef item = this.item;
        Callback callback = this.callback;
        // All four branches make the same call, so kind does not change the result; PackListScreen
        // builds kinds 0 to 3 for its click, edit, delete and toggle buttons.
        switch (kind) {
            case 0:
                callback.invoke(item);
                return unit;
            case 1:
                callback.invoke(item);
                return unit;
            case 2:
                callback.invoke(item);
                return unit;
            default:
                callback.invoke(item);
                return unit;
        }
    }
}
