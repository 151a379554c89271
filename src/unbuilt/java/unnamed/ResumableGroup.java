package unnamed;

public final class ResumableGroup extends ContinuationImpl3 {
    public final DesktopToolHost this$0;
    public int label;
    public String name;
    public Object result;

    public ResumableGroup(DesktopToolHost desktopToolHost, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = desktopToolHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume in the sign bit. The name field keeps its value for loadGroup.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadGroup(null, this);
    }
}
