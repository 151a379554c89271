/*
 * Implements ExportService over an SFTP connection: each remote operation wraps its arguments in a
 * coroutine object and runs it through Coroutines.execute on IoDispatcher2.c, so the caller
 * suspends while the work runs on that dispatcher. Most operations return either the suspend
 * marker or UnitHolder and drop the coroutine's result, while query, connect and delay pass the
 * result straight back. unwrap turns an SftpResult into a value, a thrown StreamException or a
 * logged null. close ends the connection first and then, when autoClose is set, runs a blocking
 * cleanup coroutine.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StreamClient implements ExportService {
    public static final MatcherFactory DEFAULT_CONFIG = new MatcherFactory((byte) 20);
    public volatile String description;
    public final ConnectionFactory protocol;
    public final SftpProtocol connection;
    public final boolean autoClose;

    public StreamClient(ConnectionFactory connectionFactory, SftpProtocol sftpProtocol, boolean autoClose) {
        // Null arguments fail here with NullPointerException before any field is set.
        connectionFactory.getClass();
        sftpProtocol.getClass();
        this.protocol = connectionFactory;
        this.connection = sftpProtocol;
        this.autoClose = autoClose;
    }

    @Override // unnamed.ExportService
    public final Object upload(InputStream inputStream, long bytes, String destPath, CollisionPolicy policy, Function2 desktopToolHandler, ContinuationImpl3 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new FileCopyCoroutine(policy, this, destPath, inputStream, desktopToolHandler, bytes, null), continuation);
        // A suspended run hands the marker back so the caller suspends; a completed run's value is
        // discarded and UnitHolder.INSTANCE is returned instead.
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final Object read(String path, ContinuationImpl3 suspendLambdaBase) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        // read, delete and execute all use FileOperationAction and differ only in the trailing
        // byte 0, 1 or 2.
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new FileOperationAction(this, path, null, (byte) 0), suspendLambdaBase);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final Object download(String remotePath, OutputStream outputStream, Function2 desktopToolHandler, ContinuationImpl3 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new SftpStreamPumpContinuation(this, remotePath, desktopToolHandler, outputStream, null), continuation);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final Object write(String str, String contents, ContinuationImpl3 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new TaskCoroutine(this, str, contents, null, (byte) 22), continuation);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final Object delete(String str, ContinuationImpl3 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new FileOperationAction(this, str, null, (byte) 1), continuation);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    /**
     * Callers get a value only for OkResult; FailureResult and IoError are logged and yield null,
     * so callers must handle null. For operation "read" and a ServerErrorState holding 2 and "No
     * such file", the StreamException message is "read: No such file (2)".
     */
    public static Object unwrap(SftpResult result, String operation) {
        try {
            if (result instanceof OkResult) {
                return ((OkResult) result).a;
            }
            if (result instanceof ServerErrorState) {
                throw new StreamException(operation + ": " + ((ServerErrorState) result).b + " (" + ((ServerErrorState) result).a + ")", null);
            }
            if (result instanceof FailureResult) {
                AppLog.error(operation + ": " + ((FailureResult) result).a, null);
                return null;
            }
            if (result instanceof IoError) {
                Throwable th = ((IoError) result).a;
                AppLog.error(operation + ": " + th.getMessage(), th);
                return null;
            }
            // Any other SftpResult subtype reaches Unreachable.fail.
            Unreachable.fail();
            return null;
        } catch (Throwable th2) {
            // The StreamException thrown above also passes through here and leaves unchanged, as
            // does anything thrown while logging.
            throw rethrow(th2);
        }
    }

    @Override // unnamed.ExportService
    public final Object transform(String str, ResultCallback3 resultCallback3, ContinuationImpl3 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new SuspendTaskLambda(this, str, resultCallback3, null, (byte) 25), continuation);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final Object query(String str, ContinuationImpl3 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        // query returns the coroutine's result itself, suspend marker included, rather than
        // UnitHolder.
        return Coroutines.execute(IoDispatcher2.c, new TaskCoroutine(this, str, null, (byte) 23), continuation);
    }

    @Override // unnamed.ExportService
    public final Object connect(Continuation continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        return Coroutines.execute(IoDispatcher2.c, new SuspendWorkCoroutine(this, null, (byte) 22), continuation);
    }

    @Override // unnamed.ExportService
    public final Object listen(String url, int port, SuspendContinuation17 continuation) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new SessionTaskCoroutine(this, url, port, null), continuation);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final void close() {
        // Errors from closing the connection are swallowed so that the autoClose cleanup still
        // runs.
        try {
            ((SftpClient3) this.connection).close();
        } catch (Exception e) {
        }
        if (this.autoClose) {
            try {
                // runBlocking holds the calling thread until CloseCoroutine finishes; its failures
                // are ignored too, so no Exception escapes close.
                AndroidHelpers.runBlocking(new CloseCoroutine(this, null, (byte) 15));
            } catch (Exception e2) {
            }
        }
    }

    @Override // unnamed.ExportService
    public final boolean isConnected() {
        SftpClient3 sftpClient3 = (SftpClient3) this.connection;
        // Connected means all three conditions hold: the client is not marked closed, the session
        // channel is open and the handshake state is READY; if any one fails, the result is false.
        return (sftpClient3.closed.get() || !((SshChannel) sftpClient3.session).isOpen() || sftpClient3.client.c != HandshakeState.READY) ? false : true;
    }

    @Override // unnamed.ExportService
    public final Object execute(String url, ExecCallback execCallback) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        Object objExecute = Coroutines.execute(IoDispatcher2.c, new FileOperationAction(this, url, null, (byte) 2), execCallback);
        return objExecute == CoroutineSingletons.COROUTINE_SUSPENDED ? objExecute : UnitHolder.INSTANCE;
    }

    @Override // unnamed.ExportService
    public final Object delay(long delayMillis, ContinuationImpl3 continuation, String action) {
        CoroutineContext coroutineContext2 = Dispatchers2.defaultDispatcher;
        // delay passes its arguments on in the order action, then delayMillis, and returns the
        // coroutine's result unchanged.
        return Coroutines.execute(IoDispatcher2.c, new MultiTaskCoroutine(this, action, delayMillis, null, (byte) 5), continuation);
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown as it is
     * without wrapping; the RuntimeException return type lets callers write throw rethrow(...) so
     * the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
