/*
 * Resumes TextParser.parse after a suspension by storing the resumed value, setting the sign bit
 * of length, and re-entering parse with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation4
extends ContinuationImpl3 {
    public String label;
    public Object charArray;
    public int length;
    public final TextParser owner;

    public SuspendingContinuation4(TextParser parser, ContinuationImpl3 completion) {
        super(completion);
        this.owner = parser;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.charArray = object;
        this.length |= Integer.MIN_VALUE;
        return this.owner.parse(null, this);
    }
}
