package unnamed;

/**
 * Stream of {@link LogEntry} events, fed by {@link #tryEmitEvent} or {@link #emitError}.
 */
public final class EventBus {

    public final ErrorFlow events = Objects2.createFlow(0, 8, null, 4);
    public final FlowWrapper2 eventSource = new FlowWrapper2(events);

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
