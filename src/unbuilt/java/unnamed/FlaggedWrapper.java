package unnamed;

public class FlaggedWrapper extends CoroutineBase implements CoroutineHandle {
    /**
     * The context and flag are passed unchanged to CoroutineBase.
     */
    public FlaggedWrapper(CoroutineContext2 context, boolean flag) {
        super(context, flag);
    }
}
