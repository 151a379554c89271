/*
 * Holds the resumption state for SftpViewModel.listDirectory. Resuming stores the result and calls
 * listDirectory again with this same object, so the call can continue from the stored label.
 */
package unnamed;

import java.util.List;

public final class ListDirectoryContinuation extends BaseContinuation {
    public SftpEntry collector;
    public int label;
    public Object result;
    public int suspendFlags;
    public final SftpViewModel owner;

    public ListDirectoryContinuation(SftpViewModel owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.suspendFlags |= 0x80000000;
        List list = SftpViewModel.EMPTY_PATHS;
        return this.owner.listDirectory(null, 0, this);
    }
}
