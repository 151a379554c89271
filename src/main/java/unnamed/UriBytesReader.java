/*
 * Coroutine body that reads the whole content behind a Uri through the Context's ContentResolver.
 * It returns a byte array, or null when the resolver gives no stream. invoke makes a fresh copy
 * through create and runs invokeSuspend at once. Nothing suspends, so the read blocks the calling
 * thread. The two kind values run identical code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class UriBytesReader extends ContinuationImpl3 implements Function2 {
    /**
     * create keeps only 0 or 1; any other value becomes 1, which behaves the same.
     */
    public final byte kind;
    public final Context context;
    public final Uri uri;

    public UriBytesReader(Context context, Uri uri, Continuation completion, byte kind) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Uri uri = this.uri;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new UriBytesReader(context, uri, completion, (byte) 0);
            default:
                return new UriBytesReader(context, uri, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Object result = UnitHolder.INSTANCE;
        CoroutineScope coroutineScope2 = (CoroutineScope) arg1;
        Continuation completion = (Continuation) arg2;
        switch (kind) {
            case 0:
                // Each call works on a new instance, so this object can be invoked more than once;
                // Unit is passed in as the initial result.
                return ((UriBytesReader) create(coroutineScope2, completion)).invokeSuspend(result);
            default:
                return ((UriBytesReader) create(coroutineScope2, completion)).invokeSuspend(result);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (kind) {
                case 0: {
                    AppUtils2.throwIfError(result);
                    ContentResolver contentResolver = context.getContentResolver();
                    // openInputStream can return null or throw; a thrown exception reaches the
                    // outer catch and is rethrown unchanged.
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    if (inputStream != null) {
                        byte[] bytes = null;
                        try {
                            bytes = CommonUtils.readAllBytes(inputStream);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                // On a read failure the finally block closes the stream with th in
                                // flight, and th then propagates.
                                Broadcast.closeFinally(inputStream, th);
                            }
                        }
                        // On success the stream is closed here, outside the try, so an exception
                        // from close escapes and the bytes are not returned.
                        inputStream.close();
                        return bytes;
                    }
                    // Null, not an empty array, signals that the resolver gave no stream.
                    return null;
                }
                default: {
                    AppUtils2.throwIfError(result);
                    ContentResolver contentResolver2 = context.getContentResolver();
                    InputStream inputStream2 = contentResolver2.openInputStream(uri);
                    if (inputStream2 != null) {
                        byte[] bytes = null;
                        try {
                            bytes = CommonUtils.readAllBytes(inputStream2);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                Broadcast.closeFinally(inputStream2, th);
                            }
                        }
                        inputStream2.close();
                        return bytes;
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time and thrown leaves unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
