package unnamed;

/**
 * Kind 0: the desktop toolbar's key callback of two arguments (ExtraKeysBar's second parameter):
 * the keysym it is given is pressed and released on the remote side, then the latched toolbar
 * modifiers are released. The second argument is not read.
 */
public final class ToolbarSuspendLambda implements Function2 {
    public final ResultCallback3 onKeyDown;
    public final ResultCallback3 onKeyUp;
    public final ValueProducer releaseModifiers;
    public final byte kind;

    public ToolbarSuspendLambda(ResultCallback3 onKeyDown, ResultCallback3 onKeyUp, ValueProducer releaseModifiers,
            byte kind) {
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.releaseModifiers = releaseModifiers;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object keysym, Object unused) {
        int key = ((Number) keysym).intValue();
        onKeyDown.invoke(key);
        onKeyUp.invoke(key);
        releaseModifiers.invoke();
        return UnitHolder.INSTANCE;
    }
}
