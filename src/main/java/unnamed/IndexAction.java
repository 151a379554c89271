package unnamed;

/**
 * The terminal options sheet's move buttons over the tab at index: kind 1 moves it one place up (towards
 * the first tab), kind 2 one place down (TerminalViewModel.moveTab; the sheet disables the button at the
 * list's end).
 */
public final class IndexAction implements ValueProducer {
    public final TerminalViewModel viewModel;
    public final int index;
    public final byte kind;

    public IndexAction(TerminalViewModel viewModel, int index, byte kind) {
        this.viewModel = viewModel;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object produce() {
        this.viewModel.moveTab(this.index, this.kind == 1 ? this.index - 1 : this.index + 1);
        return UnitHolder.INSTANCE;
    }
}
