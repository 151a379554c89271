/*
 * File backend labelled "Root" that hands every operation to a RootFileTransfer. Most operations
 * queue a RootPathCommand or RootPathPairCommand, whose byte picks the operation, through runOnIo.
 * Operations without a useful value pass COROUTINE_SUSPENDED through so the caller suspends, and
 * turn any finished result into UnitHolder.INSTANCE. normalizePath and addDirectory return the
 * delegate's result unchanged.
 */
package unnamed;

import java.io.InputStream;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RootPathResolver implements Backend {
    public final RootFileTransfer delegate;

    public RootPathResolver(RootFileTransfer delegate) {
        // A null delegate fails here, at construction, rather than on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Object createPacket(long size, ContinuationImpl3 continuation, String path) {
        RootFileTransfer rootFileTransfer = this.delegate;
        rootFileTransfer.getClass();
        path.getClass();
        // Builds the stream directly with no suspension; size and path go straight to
        // ChunkedInputStream.
        return new ChunkedInputStream(size, rootFileTransfer, path);
    }

    @Override
    public final Object normalizePath(String path, ContinuationImpl3 continuation) {
        if (StringUtils.isBlank(path)) {
            // A path that StringUtils.isBlank accepts becomes the root "/".
            path = "/";
        }
        RootFileTransfer rootFileTransfer = this.delegate;
        rootFileTransfer.getClass();
        // Command byte 0, run on the IO path; its result is returned as is.
        return rootFileTransfer.runOnIo(continuation, new RootPathCommand(path, rootFileTransfer, (byte) 0));
    }

    @Override
    public final Object setEntry(ContinuationImpl3 continuation, String path, boolean flag) {
        RootFileTransfer rootFileTransfer = this.delegate;
        rootFileTransfer.getClass();
        // Command byte 3. flag is not passed to the command.
        Object result = rootFileTransfer.runOnIo(continuation, new RootPathCommand(path, rootFileTransfer, (byte) 3));
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A finished command's value is dropped in favor of Unit; only the suspended marker passes
        // through.
        if (result != coroutineSingletons) {
            result = unitHolder;
        }
        return result == coroutineSingletons ? result : unitHolder;
    }

    @Override
    public final Object addEntry(String path, String otherPath, ContinuationImpl3 continuation) {
        RootFileTransfer rootFileTransfer = this.delegate;
        rootFileTransfer.getClass();
        // Pair command with byte 1, carrying both paths.
        Object result = rootFileTransfer.runOnIo(continuation, new RootPathPairCommand(path, otherPath, rootFileTransfer, (byte) 1));
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = unitHolder;
        }
        return result == coroutineSingletons ? result : unitHolder;
    }

    @Override
    public final Object resolve(String path, ContinuationImpl3 continuation) {
        // Reads straight through the delegate, with no command object and no result mapping.
        return this.delegate.readFileBytes(path, continuation);
    }

    @Override
    public final Object removeEntry(String path, ContinuationImpl3 continuation) {
        RootFileTransfer rootFileTransfer = this.delegate;
        rootFileTransfer.getClass();
        // RootPathCommand with byte 1, distinct from the pair command that also uses byte 1.
        Object result = rootFileTransfer.runOnIo(continuation, new RootPathCommand(path, rootFileTransfer, (byte) 1));
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result != coroutineSingletons) {
            result = unitHolder;
        }
        return result == coroutineSingletons ? result : unitHolder;
    }

    @Override
    public final Object addDirectory(String path, ContinuationImpl3 continuation) {
        RootFileTransfer rootFileTransfer = this.delegate;
        rootFileTransfer.getClass();
        // Command byte 2; the delegate's result is returned unchanged.
        return rootFileTransfer.runOnIo(continuation, new RootPathCommand(path, rootFileTransfer, (byte) 2));
    }

    /**
     * Static bridge for calls that omit arguments: mask bits mark which parameters take their
     * defaults. The copy always runs with false and 0L for the two fixed arguments.
     */
    public static Object streamDefault(RootPathResolver resolver, String path, InputStream inputStream, ResultCallback3 resultCallback3, ContinuationImpl3 suspendLambda, int mask) {
        Object result;
        // Bit 0x10 of the mask marks the callback as defaulted
        if ((mask & 16) != 0) {
            resultCallback3 = null;
        }
        result = resolver.delegate.copyStream(path, inputStream, false, 0L, resultCallback3, suspendLambda);
        // Suspension passes through; any finished copy result becomes Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitHolder.INSTANCE;
    }

    @Override
    public final Object writeBytes(ContinuationImpl3 continuation, String path, byte[] data) {
        // Writes all bytes through the delegate; a finished write maps to Unit.
        Object result = this.delegate.writeFileBytes(continuation, path, data);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitHolder.INSTANCE;
    }

    @Override
    public final String getLabel() {
        return "Root";
    }
}
