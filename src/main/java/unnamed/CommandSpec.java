package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * The parent context a launched job (ReportingErrorHandler) is made with: a coroutine context.
 */
public interface CommandSpec extends CoroutineContext {
}
