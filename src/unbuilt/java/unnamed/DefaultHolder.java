package unnamed;

/**
 * Holds shared singletons; every field here is created once, when the class loads.
 */
public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
    public static final AnimationSpec2 ZERO_OFFSET = MaterialUiKt.springSpecDefault$default(0.0f, 0.0f, null, 7);
    public static final PlaceholderTarget placeholderTarget = new PlaceholderTarget();
}
