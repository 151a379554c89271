package unnamed;

/**
 * The opened message's answers in the mail top bar (ComposeLambda7 kind 15), over the text the bar
 * hands them: kind 0 a reply and kind 1 a reply to all, under the attribution line; kind 2 a forward,
 * under the forwarded-message header (the original's From, To and Subject lines, then its text).
 */
public final class StatusTextAction implements ValueProducer, NoArgFunction {
    public final MailViewModel viewModel;
    public final String text;
    public final byte kind;

    public StatusTextAction(MailViewModel viewModel, String text, byte kind) {
        this.viewModel = viewModel;
        this.text = text;
        this.kind = kind;
    }

    /** Runs as the first commit's MailDraftAction over the same view model, text and kind. */
    @Override
    public Object produce() {
        new MailDraftAction(this.viewModel, this.text, this.kind).produce();
        return UnitHolder.INSTANCE;
    }
}
