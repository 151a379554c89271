package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A guest service row's button in the service list (SettingsScreenContent3 variant 3): hands the
 * row's service id to its callback; kind 0 the running service's button, 1 a stopped one's, 2 the
 * button every row has.
 */
public final class GuestServiceAction implements ValueProducer {
    public final Function1 callback;
    public final GuestServiceSpec spec;
    public final byte kind;

    public GuestServiceAction(Function1 callback, GuestServiceSpec spec, byte kind) {
        this.callback = callback;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.spec.id);
        return Unit.INSTANCE;
    }
}
