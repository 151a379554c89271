package unnamed;

/**
 * Kind 1: the desktop key input's key callback: the keysym it is given is pressed and released on
 * the remote side.
 */
public final class KeyEventLambda implements ResultCallback3 {
    public final ResultCallback3 onKeyDown;
    public final ResultCallback3 onKeyUp;
    public final byte kind;

    public KeyEventLambda(ResultCallback3 onKeyDown, ResultCallback3 onKeyUp, byte kind) {
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object keysym) {
        onKeyDown.invoke(keysym);
        onKeyUp.invoke(keysym);
        return UnitHolder.INSTANCE;
    }
}
