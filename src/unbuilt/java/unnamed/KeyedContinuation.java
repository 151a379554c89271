/*
 * Resumption object for KeyedOwner.resolve: it stores the result, sets the top bit of label and
 * re-enters resolve with two nulls and itself.
 */
package unnamed;

public final class KeyedContinuation extends Continuation2 {
    public String key;

    public Object result;
    public int label;
    public final KeyedOwner owner;

    public KeyedContinuation(KeyedOwner keyedOwner, Continuation2 p0) {
        super(p0);
        this.owner = keyedOwner;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        int p = this.label;
        this.result = p0;
        int p2 = p | Integer.MIN_VALUE;
        this.label = p2;
        return this.owner.resolve(null, null, this);
    }
}
