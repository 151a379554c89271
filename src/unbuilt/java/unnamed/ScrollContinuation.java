/*
 * Stores the target, motion state and offset of a suspended ScrollController.scroll call. On
 * resumption it records the result, sets label's sign bit and calls scroll again with this
 * continuation.
 */
package unnamed;

public final class ScrollContinuation extends ContinuationImpl3 {
    public ScrollTarget target;
    public MotionState motion;
    public float offset;
    public Object result;
    public int label;
    public final ScrollController controller;

    public ScrollContinuation(ScrollController scrollController, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.controller = scrollController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.controller.scroll(null, null, 0.0f, 0.0f, this);
    }
}
