/*
 * Immutable state value with one flag; two instances are equal, and hash alike, exactly when
 * usedShizuku matches.
 */
package unnamed;

public final class ShizukuSucceeded implements UiState2 {
    public final boolean usedShizuku;

    public ShizukuSucceeded(boolean usedShizuku) {
        this.usedShizuku = usedShizuku;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShizukuSucceeded)) {
            return false;
        }
        return this.usedShizuku == ((ShizukuSucceeded) other).usedShizuku;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.usedShizuku);
    }

    @Override
    public final String toString() {
        // Prints as, for example, Succeeded(usedShizuku=true).
        return "Succeeded(usedShizuku=" + this.usedShizuku + ")";
    }
}
