/*
 * Frame for LogEntryWriter.writeLogEntry, with public slots for five strings, an Integer and a
 * flag.
 */
package unnamed;

public final class SaveContinuation extends ContinuationImpl3 {

    public String L$0;

    public String L$1;

    public String L$2;

    public Integer L$3;

    public String L$4;

    public String L$5;

    public boolean Z$0;

    public Object result;

    public int label;

    public final LogEntryWriter this$0;

    public SaveContinuation(LogEntryWriter writer, ContinuationImpl3 completion) {
        super(completion);
        this.this$0 = writer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Records the resumed value and sets the sign bit of label. It then calls writeLogEntry
        // with nulls, false and itself.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.writeLogEntry(null, null, null, null, false, null, null, this);
    }
}
