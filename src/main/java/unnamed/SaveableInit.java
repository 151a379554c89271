package unnamed;

/**
 * The initial values handed to rememberSaveable; kind 22 is RemoteDesktopScreen's immersive flag,
 * off at first.
 */
public final class SaveableInit implements ValueProducer {
    public final byte kind;

    public SaveableInit(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            default:
                return MutableStates.mutableStateOf(Boolean.FALSE);
        }
    }
}
