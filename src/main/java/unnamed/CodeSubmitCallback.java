package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callback a notification reply's receiver hands the typed text to (kind 1: the adb pairing
 * code, which completes the pairing flow's waiter).
 */
public final class CodeSubmitCallback implements Function1<Object, Object> {
    public final CodeWaiter waiter;
    public final byte kind;

    public CodeSubmitCallback(CodeWaiter waiter, byte kind) {
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object code) {
        this.waiter.complete(code);
        return Unit.INSTANCE;
    }
}
