package unnamed;

/**
 * The vault list's section headers' taps (VaultSectionContent): each kind toggles its section's name
 * in the view model's hidden sections, 6 "totp", 8 "age", 9 "identities", 10 "passwords".
 */
public final class KeyManagerAction implements ValueProducer {
    public final KeyManagerViewModel viewModel;
    public final byte kind;

    public KeyManagerAction(KeyManagerViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 6:
                this.viewModel.toggleSection("totp");
                break;
            case 8:
                this.viewModel.toggleSection("age");
                break;
            case 9:
                this.viewModel.toggleSection("identities");
                break;
            case 10:
                this.viewModel.toggleSection("passwords");
                break;
            default:
                throw new IllegalStateException("KeyManagerAction kind " + this.kind + " is not in the build");
        }
        return UnitHolder.INSTANCE;
    }
}
