/*
 * A Check whose check method returns false on every call.
 */
package unnamed;

public final class AlwaysFalseCheck implements Check {
    @Override
    public final boolean check() {
        return false;
    }
}
