package unnamed;

/**
 * The opened message's answers in the mail top bar (ComposeLambda7 kind 15), over the text the bar
 * hands them: kind 0 a reply and kind 1 a reply to all, under the attribution line; kind 2 a forward,
 * under the forwarded-message header.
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

    @Override
    public Object produce() {
        if (this.kind == 2) {
            this.viewModel.startForward(this.text);
        } else {
            this.viewModel.startReply(this.text, this.kind == 1);
        }
        return UnitHolder.INSTANCE;
    }
}
