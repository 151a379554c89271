package unnamed;

/**
 * Kind 0: the desktop toolbar's text callback (ExtraKeysBar's text input): the text goes to the
 * remote side through the session's paste, or, where the session gives none, is typed; latched
 * toolbar modifiers are released after it.
 */
public final class ToolbarActionLambda implements ResultCallback3 {
    public final ResultCallback3 onPaste;
    public final ResultCallback3 onType;
    public final ValueProducer releaseModifiers;
    public final byte kind;

    public ToolbarActionLambda(ResultCallback3 onPaste, ResultCallback3 onType, ValueProducer releaseModifiers, byte kind) {
        this.onPaste = onPaste;
        this.onType = onType;
        this.releaseModifiers = releaseModifiers;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        String s = String.valueOf(text);
        if (!s.isEmpty()) {
            (onPaste != null ? onPaste : onType).invoke(s);
        }
        releaseModifiers.invoke();
        return UnitHolder.INSTANCE;
    }
}
