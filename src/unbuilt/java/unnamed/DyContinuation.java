/*
 * Stores the locals that UmlDesktop.process keeps across a suspension, together with the resumed
 * result and the resume label.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

// Continuation state for UmlDesktop.process.
public final class DyContinuation extends ContinuationImpl2 {
    public Mutex handle;
    public String name;
    public String value;
    public CageRecord session;
    public Object result;
    public int label;
    public final UmlDesktop context;

    public DyContinuation(UmlDesktop panelRenderer, ContinuationImpl2 continuation) {
        super(continuation);
        this.context = panelRenderer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label marks the call as a resumption of this same continuation,
        // so process is re-entered with null and 0.0f.
        this.label |= Integer.MIN_VALUE;
        return this.context.process(null, 0.0f, this);
    }
}
