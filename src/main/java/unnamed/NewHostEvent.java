package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Event for a new host key entry; entry must be non-null.
 */
public final class NewHostEvent extends ConnectionSpec {
    public final KnownHostEntry entry;
    public final CompletableDeferred deferred;

    public NewHostEvent(KnownHostEntry entry, CompletableDeferred deferred) {
        super();
        entry.getClass();
        this.entry = entry;
        this.deferred = deferred;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof NewHostEvent) {
                NewHostEvent other = (NewHostEvent) o;
                if (Objects2.areEqual(this.entry, other.entry)) {
                    // deferred is compared by identity, so two events are equal only when they
                    // share the same waiter object.
                    return this.deferred == other.deferred;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 31 times the entry hash plus the deferred hash.
        int i = this.entry.hashCode() * 31;
        return this.deferred.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "NewHost(entry=" + this.entry + ", deferred=" + this.deferred + ")";
    }
}
