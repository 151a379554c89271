/*
 * Supplies the error handler given at construction as its scope Job; getScope returns that same
 * object on every call.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class ConstantSupplier
implements ScopeProvider {
    public final ReportingErrorHandler handler;

    public ConstantSupplier(ByteReadChannel byteReadChannel, ReportingErrorHandler errorHandler) {
        this.handler = errorHandler;
    }

    @Override
    public final Job getScope() {
        return this.handler;
    }
}
