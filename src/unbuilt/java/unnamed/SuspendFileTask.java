/*
 * Coroutine body that works on one path and one byte array and picks its work by tag. create makes
 * a new instance with the same tag, path and data for each run, and invoke runs that copy's
 * invokeSuspend with Unit.
 */
package unnamed;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Tags 0 and 1 compute a result from the path and data; the default tag writes the data to the file.
public final class SuspendFileTask extends ContinuationImpl3 implements Function2 {
    public final byte $tag;
    public final byte[] $data;
    public final String $path;

    public SuspendFileTask(String path, byte[] data, Continuation continuation) {
        super(2, continuation);
        // This constructor takes path before data and always sets tag 2, which writes the file.
        this.$tag = (byte) 2;
        this.$path = path;
        this.$data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.$tag;
        byte[] data = this.$data;
        String path = this.$path;
        switch (b) {
            case 0:
                // Tags 0 and 1 use the other constructor, which takes data before path and the tag
                // last.
                return new SuspendFileTask(data, path, continuation, (byte) 0);
            case 1:
                return new SuspendFileTask(data, path, continuation, (byte) 1);
            default:
                return new SuspendFileTask(path, data, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$tag;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                // Returns whatever invokeSuspend returns, including a suspension marker.
                return ((SuspendFileTask) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((SuspendFileTask) create(scope, continuation)).invokeSuspend(unit);
            default:
                ((SuspendFileTask) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.$tag;
        byte[] data = this.$data;
        String path = this.$path;
        switch (b) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                return Spacer.computeResult(path, data);
            case 1:
                ResultKt.throwOnFailure(obj);
                return Spacer.computeResult(path, data);
            default:
                ResultKt.throwOnFailure(obj);
                // Writes the bytes to the file at path, then returns Unit.
                FileIo.writeBytes(new File(path), data);
                return Unit.INSTANCE;
        }
    }

    public SuspendFileTask(byte[] data, String path, Continuation continuation, byte tag) {
        super(2, continuation);
        this.$tag = tag;
        this.$data = data;
        this.$path = path;
    }
}
