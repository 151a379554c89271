/*
 * Captures a range and, when produced, writes it into the session state's range and marks that
 * range inactive. It then passes the same range object to the callback if one is set, and returns
 * Unit.
 */
package unnamed;

public final class StateUpdateAction3 implements ValueProducer {
    public final SessionState12 state;
    public final long start;
    public final long end;
    public final Session3 callbackHolder;

    public StateUpdateAction3(SessionState12 state, long start, long end, Session3 callbackHolder) {
        this.state = state;
        this.start = start;
        this.end = end;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final Object produce() {
        this.state.getRange().active = false;
        this.state.getRange().start = this.start;
        this.state.getRange().end = this.end;
        // The callback is fetched on every produce, so if it is null at that moment the
        // notification is skipped.
        ResultCallback3 callback = callbackHolder.source.getCallback();
        if (callback != null) {
            callback.invoke(this.state.getRange());
        }
        return UnitHolder.INSTANCE;
    }
}
