package unnamed;

/**
 * A host-key question waiting for the user: {@link NewHostEvent} for a host seen for the first
 * time, {@link KeyChangedEvent} for a host whose stored key differs. Each carries the deferred
 * that the answer completes with true (trust and store the key) or false (refuse it).
 */
public abstract class ConnectionSpec {
}
