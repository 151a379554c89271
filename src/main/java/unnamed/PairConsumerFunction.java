/*
 * Two-argument function that packs two Integer arguments into a Pair2, pushes it into the target
 * ValueStateFlow through updateState(null, pair) and returns UnitHolder.INSTANCE; kind 0 and every
 * other kind run the same update.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairConsumerFunction implements Function2 {
    public final byte kind;
    public final StateFlowHandle target;

    public PairConsumerFunction(StateFlowHandle target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        UnitHolder unit = UnitHolder.INSTANCE;
        StateFlowHandle target = this.target;
        // The discarded intValue calls make a null argument throw NullPointerException before any
        // update. An argument that is not an Integer, or a target that is not a ValueStateFlow,
        // fails its cast instead.
        Integer first = (Integer) p1;
        first.intValue();
        Integer second = (Integer) p2;
        second.intValue();
        switch (kind) {
            case 0:
                {
                    Pair2 pair = new Pair2(first, second);
                    ValueStateFlow target1 = (ValueStateFlow)target;
                    target1.updateState(null, pair);
                    return unit;
                }
            default:
                {
                    Pair2 pair = new Pair2(first, second);
                    ValueStateFlow target1 = (ValueStateFlow)target;
                    target1.updateState(null, pair);
                    return unit;
                }
        }
    }
}
