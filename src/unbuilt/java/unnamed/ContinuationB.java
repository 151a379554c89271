package unnamed;

public final class ContinuationB extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final AppSettingsStore flow;

    public ContinuationB(AppSettingsStore appSettingsStore, ContinuationImpl3 continuation) {
        super(continuation);
        this.flow = appSettingsStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of label tells update it is resuming this frame rather than
        // starting a new call.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.update(null, this);
    }
}
