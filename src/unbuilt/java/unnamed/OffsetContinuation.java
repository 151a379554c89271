/*
 * A suspension frame for EdgeEffectController.consumeFling. On resume it stores the result, sets
 * label's top bit to mark a resumed frame, and calls consumeFling again with this frame.
 * savedValue is not set here.
 */
package unnamed;

public final class OffsetContinuation extends ContinuationImpl3 {
    public long savedValue;
    public Object result;
    public int label;
    public final EdgeEffectController controller;

    public OffsetContinuation(EdgeEffectController edgeEffectController, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.controller = edgeEffectController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.consumeFling(0L, null, this);
    }
}
