package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The kinds of the merged lambda that built parts use (the first commit's other kinds wait with
 * their callers): kind 2 reads the root document of a SafFileSystem (arg).
 */
public final class SharedLambda implements Function0 {
    public final Object arg;
    public final byte kind;

    public SharedLambda(Object arg, byte kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        SafFileSystem files = (SafFileSystem) arg;
        return files.queryDocument(files.rootDocumentId);
    }
}
