package unnamed;

/**
 * The initial values handed to rememberSaveable; kind 22 is RemoteDesktopScreen's immersive flag,
 * off at first; kinds 20 and 21 are DrawRemoteBitmap's two saved flags (the one its input-mode
 * effects and tap handler share, and the one it hands the canvas), off at first as well.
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
