/*
 * Callback taking a Throwable. It runs the stored action only when the sheet state reports not
 * visible, then returns Unit; both id branches behave the same. An argument that is neither a
 * Throwable nor null fails the cast before the check.
 */
package unnamed;

public final class ConditionalCancelAction implements ResultCallback3 {
    public final byte id;
    public final SheetState job;
    public final ValueProducer action;

    public ConditionalCancelAction(SheetState sheetState, ValueProducer valueProducer, byte b) {
        this.id = b;
        this.job = sheetState;
        this.action = valueProducer;
    }

    @Override // unnamed.ResultCallback3
    public final Object invoke(Object obj) {
        byte id = this.id;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ValueProducer action = this.action;
        SheetState sheetState = this.job;
        Throwable th = (Throwable) obj;
        switch (id) {
            case 0:
                if (!sheetState.isVisible()) {
                    action.produce();
                }
                return unitHolder;
            default:
                if (!sheetState.isVisible()) {
                    action.produce();
                }
                return unitHolder;
        }
    }
}
