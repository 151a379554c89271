package unnamed;

public final class StateHolder4 {

    public final ValueStateFlow items;
    public final ValueStateFlow isLoading;
    public final ValueStateFlow error;
    public final ContextScope scope;
    public volatile ModeController job;

    public StateHolder4() {
        final ValueStateFlow wrapValue = MailScreensKt.wrapValue((Object)null);
        this.items = wrapValue;
        this.isLoading = MailScreensKt.wrapValue((Object)false);
        this.error = MailScreensKt.wrapValue((Object)null);
        final NoRetryFilter with = TextCodec.newEmptyBuilder();
        final Dispatchers2 dispatchers = Dispatchers2.defaultDispatcher;
        this.scope = CommonUtils.createScope(ContextsKt.plus(with, IoDispatcher2.io));
    }
}
