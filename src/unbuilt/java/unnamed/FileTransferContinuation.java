/*
 * Resume object for SftpViewModel.transfer whose mutable fields keep transfer's working values,
 * such as the file, stream, path and the start, total and end numbers, between suspensions.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Continuation state for {@link SftpViewModel#transfer}.
 */
public final class FileTransferContinuation
extends ContinuationImpl3 {
    public final SftpViewModel owner;
    public Object result;
    public int label;
    public File file;
    public TransferBackend source;
    public String path;
    public String displayName;
    public long start;
    public long total;
    public String type;
    public Closeable stream;
    public String tag;
    public long end;
    public SftpEntry state;

    public FileTransferContinuation(SftpViewModel sftpViewModel, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.owner = sftpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) throws IOException {
        this.result = object;
        // Stores the resumed value in result, sets the sign bit of label, then calls transfer
        // again with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        List list = SftpViewModel.ENTRIES;
        return this.owner.transfer(null, null, null, null, null, null, 0L, this);
    }
}
