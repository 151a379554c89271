package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A terminal colour scheme row's tap (ComposeLambda3 kind 26, kind 1 here): hands the row's scheme
 * to the choices' callback.
 */
public final class TrackClickAction implements ValueProducer {
    public final Function1 onSelect;
    public final PrivacyMode option;
    public final byte kind;

    public TrackClickAction(Function1 onSelect, PrivacyMode option, byte kind) {
        this.onSelect = onSelect;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.onSelect.invoke(this.option);
        return UnitHolder.INSTANCE;
    }
}
