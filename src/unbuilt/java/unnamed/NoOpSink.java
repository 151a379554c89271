package unnamed;

/**
 * Sink whose close() does nothing.
 */
public final class NoOpSink extends SinkBase {
    @Override
    public final void close() {}

    /**
     * Closing this sink leaves the delegate open, so the delegate must be closed elsewhere.
     */
    public NoOpSink(DataSink delegate) {
        super(delegate);
    }
}
