/*
 * Appends each string it is called with, plus a newline, to the StringBuilder held by an
 * InstallLog, and returns Unit. Every variant value takes the same path, so the byte only selects
 * a branch and never changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BufferAppender implements Function1 {
    public final byte variant;
    public final InstallLog buffer;

    public BufferAppender(InstallLog installLog, byte b) {
        this.variant = b;
        this.buffer = installLog;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        InstallLog installLog = this.buffer;
        switch (this.variant) {
            case 0:
                // Locking on the shared builder keeps each string and its newline together when
                // several callers write at once.
                synchronized (installLog.builder) {
                    installLog.builder.append(str).append('\n');
                }
                return Unit.INSTANCE;
            case 1:
                synchronized (installLog.builder) {
                    installLog.builder.append(str).append('\n');
                }
                return Unit.INSTANCE;
            default:
                synchronized (installLog.builder) {
                    installLog.builder.append(str).append('\n');
                }
                return Unit.INSTANCE;
        }
    }
}
