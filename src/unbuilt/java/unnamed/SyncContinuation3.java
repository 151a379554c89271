/*
 * Resume frame for the static TotpSecretStore.sync. Its fields keep sync's working values alive
 * across suspensions. On resume it stores the result, sets the sign bit of label and calls sync
 * with null, 0L and false for every other argument and itself as the continuation.
 */
package unnamed;

import java.util.HashSet;
import kotlin.coroutines.Continuation;

public final class SyncContinuation3 extends Continuation2 {
    public String accountId;
    public ChangeTracker settings;
    public TotpSecretStore syncer;
    public AttachmentBackend start;
    public AttachmentBackend end;
    public HashSet seen;
    public FileEntry2 cursor;
    public String folderName;
    public Object lastResult;
    public String token;
    public long timestamp;
    public boolean forceFlag;
    public int attempts;
    public Object result;

    public int label;

    public SyncContinuation3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TotpSecretStore.sync(null, 0L, null, null, null, null, null, null, null, false, this);
    }
}
