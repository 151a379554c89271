package unnamed;

/** ComposeUiNode's node constructor under the holder name these callers read. */
public final class UiNodeFactories {
    public static final UiNodeFactory DEFAULT = UiNodeFactory.INSTANCE;
    public static final UiNodeFactory nodeConstructor = DEFAULT;

    private UiNodeFactories() {
    }
}
