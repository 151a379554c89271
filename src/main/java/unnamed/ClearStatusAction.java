package unnamed;

/** The opened message's Delete in the mail top bar (ComposeLambda7 kind 15): MailViewModel.deleteOpened. */
public final class ClearStatusAction implements ValueProducer, NoArgFunction {
    public final MailViewModel viewModel;
    public final byte kind;

    public ClearStatusAction(MailViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        this.viewModel.deleteOpened();
        return UnitHolder.INSTANCE;
    }
}
