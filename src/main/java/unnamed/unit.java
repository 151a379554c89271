package unnamed;

/** kotlin.Unit under the lower-case name some of the code reads it by. */
public final class unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private unit() {
    }
}
