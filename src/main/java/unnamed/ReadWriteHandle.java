package unnamed;

/**
 * What an opened serial session hands its terminal: send writes input bytes to the session,
 * callback closes it (DispatchTask4 tag 12 runs it).
 */
public final class ReadWriteHandle {
    public final ResultCallback3 send;
    public final ValueProducer callback;

    public ReadWriteHandle(ResultCallback3 send, ValueProducer callback) {
        this.send = send;
        this.callback = callback;
    }
}
