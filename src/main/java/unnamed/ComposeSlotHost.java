package unnamed;

/**
 * Holds four captured values and a kind byte; invoke runs the body chosen by kind and reads the
 * values back with the casts that body expects. A field can hold a different type for each kind,
 * so its type is fixed only by the constructor call together with the kind that call passes.
 * Partial: kind 13 (the terminal selection toolbar's overflow menu) is in; the other kinds wait on Compose
 * names and the other classes their bodies use; the first commit's whole class waits in
 * src/unbuilt/java/unnamed/ComposeSlotHost.java.
 */
public final class ComposeSlotHost implements TriFunction {
    /**
     * Values 0 to 20 each have their own branch in invoke; any other value, negative ones
     * included, runs the default branch.
     */
    public final byte kind;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        if (this.kind == 13) {
            return renderItemList(p1, p2, p3);
        }
        throw new IllegalArgumentException("ComposeSlotHost kind " + this.kind + " is not in the build");
    }

    /**
     * Kind 13, the terminal selection toolbar's overflow menu: an item per action of first (a list of
     * ComposeContent) with its label; a tap closes the menu (fourth, its open flag), drops the selection
     * (third) and hands the action to second.
     */
    private Object renderItemList(Object p1, Object p2, Object p3) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changedFlags = ((Integer) p3).intValue();
        if (composer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
            SelectionToolbarNamesKt.selectionMenuItems((java.util.List) this.first, this.second,
                    (org.talrelix.terminal.SelectionController) this.third, (androidx.compose.runtime.MutableState) this.fourth, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /**
     * General form: each argument lands in the field of the same name.
     */
    public ComposeSlotHost(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
