/*
 * VerbatimTtsAnnotation is an Identifiable value that holds a verbatim string. Its equality and
 * hash both come from that string alone.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements Identifiable {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object other) {
        // Apart from the identity shortcut, this needs verbatim to be non-null, because both
        // equals and hashCode call methods on it.
        if (this != other) {
            return (other instanceof VerbatimTtsAnnotation) && this.verbatim.equals(((VerbatimTtsAnnotation) other).verbatim);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.format("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
    }
}
