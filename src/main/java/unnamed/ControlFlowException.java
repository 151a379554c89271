package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector to stop a flow once it has what it needs (Kotlin's AbortFlowException under
 * the name the callers use); owner is the collector that threw it.
 */
public final class ControlFlowException extends CancellationException {
    public final transient Object owner;

    public ControlFlowException(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
