/*
 * Value object holding an unpacking progress int: equality and hash depend only on that number, so
 * two instances with the same progress compare equal. toString is built by HashUtils.concatInt
 * from a fixed prefix, the number and a closing parenthesis.
 */
package unnamed;

public final class UnpackingProgress extends DividerDefaults {
    public final int progress;

    public UnpackingProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnpackingProgress) {
            return this.progress == ((UnpackingProgress) obj).progress;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return HashUtils.concatInt("Unpacking(progress=", this.progress, ")");
    }
}
