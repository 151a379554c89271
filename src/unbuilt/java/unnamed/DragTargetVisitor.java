/*
 * A Function1 whose tag picks one of three callbacks over drag-and-drop traversal, all sharing one
 * CodePromptState whose flag they may clear; tags 0 and 1 answer with a TraversalResult, the
 * default tag with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragTargetVisitor implements Function1 {
    public final byte tag;
    public final CodePromptState state;

    public DragTargetVisitor(CodePromptState state, byte b) {
        this.tag = b;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        byte tag = this.tag;
        // ContinueTraversal is the answer for tags 0 and 1 unless a branch picks another.
        TraversalResult result = TraversalResult.ContinueTraversal;
        CodePromptState state = this.state;
        switch (tag) {
            case 0:
                {
                    DragTarget target = (DragTarget) obj;
                    // A detached target is skipped together with its whole subtree.
                    if (!target.isAttached()) {
                        result = TraversalResult.SkipSubtreeAndContinueTraversal;
                    } else {
                        if (target.selfReference != null) {
                            // A leftover self reference is only reported; the branch still resets
                            // it to null and continues.
                            DebugLog.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                        }
                        target.selfReference = null;
                        state.flag = state.flag;
                    }
                    return result;
                }
            case 1:
                // A cancelled event clears the flag and stops the whole traversal.
                if (((DragEvent) obj).cancelled) {
                    state.flag = false;
                    result = TraversalResult.CancelTraversal;
                }
                return result;
            default:
                // The default tag receives DragData rather than a node; any non-empty clip label
                // clears the flag.
                if (((DragData) obj).payload.clip.content.label.length() > 0) {
                    state.flag = false;
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds a tag 0 visitor over the given state.
     */
    public DragTargetVisitor(NetworkProbe probe, DragTarget target, CodePromptState state) {
        this.tag = (byte) 0;
        this.state = state;
    }
}
