/*
 * Resumes a suspended call into owner.perform: it stores the resumed value, sets the sign bit of
 * flags, and calls perform again with itself as the continuation.
 */
package unnamed;

    public final class SuspendingContinuation7 extends Continuation2 {
        public LocalRef ref;
        public Object result;
        public int flags;
        public final ExecutionContext owner;
        public SuspendingContinuation7(ExecutionContext owner, Continuation2 paramContinuation) {
            super(paramContinuation);
            this.owner = owner;
        }
        @Override
        public final Object invokeSuspend(Object paramObject) {
            this.result = paramObject;
            this.flags |= Integer.MIN_VALUE;
            return this.owner.perform(null, false,  this);
        }
    }
