package unnamed;

public final class FlowHolder {

    public final ValueStateFlow stateFlow;
    public final FlowStateAdapter derivedFlow;

    public FlowHolder() {
        final ValueStateFlow wrapValue = MailScreensKt.wrapValue((Object)null);
        this.stateFlow = wrapValue;
        this.derivedFlow = FlowConverter.adapt(wrapValue);
    }
}
