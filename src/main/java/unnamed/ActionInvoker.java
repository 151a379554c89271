package unnamed;

/**
 * The tunnel form's import buttons: kind 12 (the WireGuard section's Import) and kind 11 (the
 * OpenVPN section's profile file) open the form's file picker, whose result the host reads into
 * the section's text.
 */
public final class ActionInvoker implements ValueProducer {
    public final ActionCallbacks actions;
    public final byte kind;

    public ActionInvoker(ActionCallbacks actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.actions.launch("*/*");
        return UnitHolder.INSTANCE;
    }
}
