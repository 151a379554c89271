/*
 * Continuation for PageStorage.savePage with three extra slots: two strings and an index. On
 * resume it records the result, sets the sign bit of label and calls savePage again, passing
 * itself.
 */
package unnamed;

public final class ArgumentContinuation extends ContinuationImpl3 {
    public String first;
    public int index;
    public String second;
    public Object result;
    public int label;
    public final PageStorage owner;

    public ArgumentContinuation(PageStorage pageStorage, ContinuationImpl3 completion) {
        super(completion);
        owner = pageStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.savePage(0, this, null, null);
    }
}
