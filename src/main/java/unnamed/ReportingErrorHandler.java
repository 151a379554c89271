package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public class ReportingErrorHandler extends BaseErrorHandler {
    /**
     * Reports every exception to the scope and always claims it as handled.
     */
    @Override
    public final boolean handleException(Throwable th) {
        CloseUtils.reportError(this.scope, th);
        return true;
    }

    public ReportingErrorHandler(CommandSpec commandSpec, boolean z) {
        super(commandSpec, z);
    }

    /** As launch makes it: the parent context given as a plain coroutine context. */
    public ReportingErrorHandler(CoroutineContext context, boolean active) {
        super(context, active);
    }

    /** Runs handler once this job has completed (kotlinx's invokeOnCompletion). */
    public final DisposableHandle onCompletion(Function1 handler) {
        return invokeOnCompletion(handler);
    }
}
