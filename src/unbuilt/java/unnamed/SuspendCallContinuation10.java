/*
 * Resumption frame for ItemLocalizer.renameItem: the name field is not set here, while
 * invokeSuspend stores the result, sets the top bit of label and calls renameItem again with this
 * frame.
 */
package unnamed;

public final class SuspendCallContinuation10 extends ContinuationFrame {
    public String name;
    public Object result;
    public int label;
    public final ItemLocalizer localizer;

    public SuspendCallContinuation10(ItemLocalizer itemLocalizer, ContinuationFrame continuation) {
        super(continuation);
        this.localizer = itemLocalizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.localizer.renameItem(null, this);
    }
}
