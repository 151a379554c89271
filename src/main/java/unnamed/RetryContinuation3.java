/*
 * Holds the suspended state of SshKeyRepository.getPassphrase between resumptions. Each resume
 * stores the incoming value and calls getPassphrase again with this object as its continuation.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RetryContinuation3 extends ContinuationImpl3 {
    @Nullable
    public Object result;
    public int label;
    public final SshKeyRepository owner;

    public RetryContinuation3(SshKeyRepository owner, @Nullable ContinuationImpl3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sets the sign bit, following the Kotlin convention that marks a call as a resumption.
        label |= Integer.MIN_VALUE;
        return owner.getPassphrase(null, this);
    }
}
