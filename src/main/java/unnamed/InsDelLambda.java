package unnamed;

import kotlin.Unit;

/** The toolbar's Ins (kind 1) and Del (kind 0) keys (ExtraKeys.ItemKey): xterm's ESC [ 2 ~ and ESC [ 3 ~, with Shift ;2. */
public final class InsDelLambda implements ValueProducer {
    private final CompositionLocalsHolder holder;
    private final boolean shiftActive;
    private final byte kind;

    public InsDelLambda(CompositionLocalsHolder holder, boolean shiftActive, byte kind) {
        this.holder = holder;
        this.shiftActive = shiftActive;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String sequence = ShiftedKeyLambda.tilde(kind == 1 ? "2" : "3", shiftActive);
        holder.onSendBytes.invoke(sequence.getBytes(TextCharsets.DEFAULT));
        return Unit.INSTANCE;
    }
}
