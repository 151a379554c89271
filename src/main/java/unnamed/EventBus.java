package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Stream of {@link LogEntry} events, fed by {@link #tryEmitEvent} or {@link #emitError}.
 */
public final class EventBus {

    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.SUSPEND);
    public final SharedFlow eventSource = FlowKt.asSharedFlow(events);

    public final boolean tryEmitEvent(LogEntry logEntry) {
        return events.tryEmit(logEntry);
    }

    /**
     * The tryEmit result is discarded. Callers that need to know whether the entry was accepted
     * use tryEmitEvent.
     */
    public final void emitError(String str) {
        LogEntry logEntry = new LogEntry(str, Severity.ERROR);
        events.tryEmit(logEntry);
    }
}
