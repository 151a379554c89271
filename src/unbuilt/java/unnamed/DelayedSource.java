/*
 * Wraps another animation builder so that each animation it builds is wrapped in a
 * TimeoutAnimation carrying timeoutMillis; two instances are equal when both their timeouts and
 * their wrapped sources are equal.
 */
package unnamed;

public final class DelayedSource implements AnimationBuilder {
    public final AnimationBuilder source;
    public final long timeoutMillis;

    public DelayedSource(MarkerInterface source, long timeoutMillis) {
        this.source = source;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final VectorAnimation build(FunctionPair animation) {
        VectorAnimation inner = source.build(animation);
        return new TimeoutAnimation(inner, timeoutMillis);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof DelayedSource)) {
            return false;
        }
        DelayedSource other = (DelayedSource) o;
        return other.timeoutMillis == this.timeoutMillis && CoreHelpers.areEqual(other.source, this.source);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 × source hash + Long.hashCode(timeoutMillis), built from the same two
        // fields that equals compares.
        int hash = this.source.hashCode() * 31;
        return Long.hashCode(this.timeoutMillis) + hash;
    }
}
