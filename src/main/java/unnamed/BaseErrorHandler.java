package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * kotlinx.coroutines' AbstractCoroutine as the code's launched jobs extend it: scope is the job's
 * own context, and a failure no parent takes goes to handleException (false: not handled).
 */
public abstract class BaseErrorHandler extends AbstractCoroutine<Object> {
    public final CoroutineContext scope;

    public BaseErrorHandler(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.scope = getContext();
    }

    public boolean handleException(Throwable th) {
        return false;
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }
}
