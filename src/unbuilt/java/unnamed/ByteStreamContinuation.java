/*
 * Holds the state of a suspended HavenUtils.collectBytes call: the resume value, the step label,
 * and the source and output buffer the call was using. Resuming sets the label's top bit and
 * re-enters collectBytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ByteStreamContinuation extends ContinuationImpl3 {
    public Object result;
    public int label;
    public final HavenUtils owner;
    public ByteSource source;
    public ByteArrayOutputStream buffer;

    public ByteStreamContinuation(HavenUtils inode, ContinuationImpl3 continuation) {
        super(continuation);
        owner = inode;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.collectBytes(null, this);
    }
}
