package unnamed;

public final class ReadContinuation4 extends ContinuationImpl3 {

    public Object result;
    public int label;
    public final ShizukuShell shell;

    public ReadContinuation4(ShizukuShell shell, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.shell = shell;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.shell.readLines(null, null, this);
    }
}
