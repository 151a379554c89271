package unnamed;

/**
 * Holds four captured values and a kind byte; invoke runs the body chosen by kind and reads the
 * values back with the casts that body expects. A field can hold a different type for each kind,
 * so its type is fixed only by the constructor call together with the kind that call passes.
 * Partial: no kind's body is in the build yet (each waits on Compose names and the other classes
 * its body uses); the first commit's whole class waits in src/unbuilt/java/unnamed/ComposeSlotHost.java.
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
        throw new IllegalArgumentException("ComposeSlotHost kind " + this.kind + " is not in the build");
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
