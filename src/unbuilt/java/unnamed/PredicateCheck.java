/*
 * Check that asks a CheckHost whether the subject currently held in a ValueHolder7 matches at a
 * fixed position.
 */
package unnamed;

public final class PredicateCheck implements Check {
    public final CheckHost host;
    public final ValueHolder7 holder;
    public final int position;

    public PredicateCheck(CheckHost host, ValueHolder7 holder, int position) {
        this.host = host;
        this.holder = holder;
        this.position = position;
    }

    @Override // unnamed.Check
    public final boolean matches() {
        // Reads holder.value on every call, so a subject replaced after construction is the one
        // checked; a value that is not a CheckSubject fails the cast.
        CheckSubject subject = (CheckSubject) this.holder.value;
        int position = this.position;
        return this.host.checkAt(subject, position);
    }
}
