package unnamed;

/** The text unit kinds in order. */
public final class UnitKinds {
    public static final UnitKind[] ALL = UnitKind.values();

    private UnitKinds() {
    }
}
