/*
 * Value of a StatePath together with a depth and an ignore flag. path and depth can be reassigned
 * while ignore is fixed, and equals, hashCode and toString all use the three fields.
 */
package unnamed;

public final class StatePointer {
    public StatePath path;
    public int depth;
    public final boolean ignore;

    public StatePointer(StatePath path, int depth, boolean ignore) {
        this.path = path;
        this.depth = depth;
        this.ignore = ignore;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatePointer)) {
            return false;
        }
        StatePointer other2 = (StatePointer) other;
        return Objects2.equal(this.path, other2.path)
                && this.depth == other2.depth
                && this.ignore == other2.ignore;
    }

    @Override
    public final int hashCode() {
        // path is dereferenced here, so hashing needs a non-null path; reassigning path or depth
        // changes the hash of an instance that is already stored in a hash-based collection.
        return Boolean.hashCode(this.ignore) + ((StringFormatter.combine(this.depth, this.path.hashCode() * 31, 31)));
    }

    @Override
    public final String toString() {
        StatePath path = this.path;
        int depth = this.depth;
        StringBuilder sb = new StringBuilder("StatePointer(path=");
        sb.append(path);
        sb.append(", depth=");
        sb.append(depth);
        sb.append(", ignore=");
        return Strings.finish(sb, this.ignore, ")");
    }
}
