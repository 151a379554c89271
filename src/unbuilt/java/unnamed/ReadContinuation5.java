/*
 * Resume point for Reader.get. invokeSuspend stores the resumed value, sets the sign bit of label
 * and calls get(0L, this) again; savedLong gives get a slot for a long.
 */
package unnamed;

public final class ReadContinuation5 extends ContinuationImpl3 {
    public long savedLong;
    public Object result;
    public int label;
    public final Reader reader;

    public ReadContinuation5(Reader reader, ContinuationImpl3 continuationImpl) {
        super(continuationImpl);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.reader.get(0L, this);
    }
}
