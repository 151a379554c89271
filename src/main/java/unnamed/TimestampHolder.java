/*
 * Scoped content source that carries one fixed long value, millis, set at construction.
 */
package unnamed;

public final class TimestampHolder implements ScopedContentSource {
    public final long millis;

    public TimestampHolder(long j) {
        this.millis = j;
    }
}
