package unnamed;

/**
 * The marker a synthetic defaults constructor takes last (Kotlin's DefaultConstructorMarker);
 * callers pass null.
 */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
