/*
 * Continuation for TextFieldSelectionManager.awaitResult: invokeSuspend records the result, flags
 * resumption by setting the label's sign bit and calls awaitResult again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class SuspendContinuation23 extends ContinuationImpl {
    /**
     * Slot for a manager reference kept across a suspension point.
     */
    public TextFieldSelectionManager L$0;
    public Object result;
    public int label;
    public final TextFieldSelectionManager this$0;

    public SuspendContinuation23(TextFieldSelectionManager mapState, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = mapState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitResult(this);
    }
}
