/*
 * Task named after the host plus " dns" that runs one resolver lookup for that host. Whether the
 * lookup returns or throws UnknownHostException, it then moves the shared state from any
 * PendingLookup to DONE by compare-and-set. The runner is only null-checked, and the state starts
 * at IDLE.
 */
package unnamed;

import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsLookupTask extends Task {
    public final Resolver resolver;
    public final HostPort request;
    public final AtomicReference<LookupState> state;

    public DnsLookupTask(TaskRunner runner, Resolver resolver, HostPort request) {
        super(request.host.concat(" dns"), false);
        Objects.requireNonNull(runner);
        this.resolver = resolver;
        this.request = request;
        this.state = new AtomicReference<>(LookupStates.IDLE);
    }

    @Override
    public final long runOnce() {
        LookupState current = LookupStates.DONE;
        var atomic = this.state;
        String endpoint = request.host;
        
        try {
            // The lookup's return value is not kept, and any exception other than
            // UnknownHostException leaves runOnce.
            this.resolver.lookup(endpoint);
            
            while (true) {
                LookupState expected = atomic.get();
                if (expected instanceof PendingLookup) {
                    while (true) {
                        // If the swap fails but the state still equals expected, the inner loop
                        // retries. If the state has changed, the outer loop reads it again and
                        // checks for PendingLookup.
                        if (atomic.compareAndSet(expected, current)) {
                            return -1L;
                        } else if (atomic.get() != expected) {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            return -1L;
        } catch (UnknownHostException e) {
            while (true) {
                LookupState expected = atomic.get();
                if (expected instanceof PendingLookup) {
                    while (true) {
                        if (atomic.compareAndSet(expected, current)) {
                            return -1L;
                        } else if (atomic.get() != expected) {
                            break;
                        }
                    }
                } else {
                    return -1L;
                }
            }
        }
    }
}
