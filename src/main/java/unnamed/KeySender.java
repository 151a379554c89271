package unnamed;

/**
 * Kind 0: the desktop key input's keyboard action (the soft keyboard's Send key): Return pressed and
 * released on the remote side.
 */
public final class KeySender implements ValueProducer {
    public final ResultCallback3 onKeyDown;
    public final ResultCallback3 onKeyUp;
    public final byte kind;

    public KeySender(ResultCallback3 onKeyDown, ResultCallback3 onKeyUp, byte kind) {
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.kind = kind;
    }

    @Override
    public final Object produce() {
        onKeyDown.invoke(0xff0d);
        onKeyUp.invoke(0xff0d);
        return UnitHolder.INSTANCE;
    }
}
