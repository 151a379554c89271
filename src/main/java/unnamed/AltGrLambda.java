package unnamed;

import kotlin.Unit;

/**
 * The toolbar's AltGr key (ExtraKeys.ItemKey): AltGr is Ctrl and Alt held together, so a tap while
 * it is on releases both, and otherwise turns on whichever of the two is off.
 */
public final class AltGrLambda implements ValueProducer {
    private final boolean altGrActive;
    private final CompositionLocalsHolder holder;
    private final boolean ctrlActive;
    private final boolean altActive;

    public AltGrLambda(boolean altGrActive, CompositionLocalsHolder holder, boolean ctrlActive, boolean altActive) {
        this.altGrActive = altGrActive;
        this.holder = holder;
        this.ctrlActive = ctrlActive;
        this.altActive = altActive;
    }

    @Override
    public Object invoke() {
        if (altGrActive || !ctrlActive) {
            holder.onCtrl.invoke();
        }
        if (altGrActive || !altActive) {
            holder.onAlt.invoke();
        }
        return Unit.INSTANCE;
    }
}
