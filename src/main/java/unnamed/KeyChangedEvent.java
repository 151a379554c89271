/*
 * Value object for a host-key change: the previously recorded fingerprint, the KnownHostEntry and
 * a CompletableDeferred. equals compares the fingerprint and entry by value but the deferred by
 * identity.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class KeyChangedEvent extends ConnectionSpec {
    public final KnownHostEntry entry;
    public final CompletableDeferred deferred;
    public final String oldFingerprint;

    public KeyChangedEvent(String oldFingerprint, KnownHostEntry entry, CompletableDeferred deferred) {
        // Only oldFingerprint is null-checked; equals and hashCode also dereference entry and
        // deferred, so those must be non-null too.
        oldFingerprint.getClass();
        this.oldFingerprint = oldFingerprint;
        this.entry = entry;
        this.deferred = deferred;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyChangedEvent) {
            KeyChangedEvent keyChangedEvent = (KeyChangedEvent) obj;
            String other = keyChangedEvent.oldFingerprint;
            if (Objects2.q(this.oldFingerprint, other) && this.entry.equals(keyChangedEvent.entry) && this.deferred == keyChangedEvent.deferred) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as (fingerprint*31 + entry)*31 + deferred. Identical deferreds hash alike,
        // which keeps this consistent with the identity test in equals.
        return this.deferred.hashCode() + ((this.entry.hashCode() + (this.oldFingerprint.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "KeyChanged(oldFingerprint=" + this.oldFingerprint + ", entry=" + this.entry + ", deferred=" + this.deferred + ")";
    }
}
