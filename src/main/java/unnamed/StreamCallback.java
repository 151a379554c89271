package unnamed;

/**
 * Where a streamed chat answer goes: each event as it is read, then its end (null) or the failure
 * that ended it. The first completion counts; the stream's reader may report the end again after
 * a failure.
 */
public interface StreamCallback {
    void emit(ChatEvent event);

    void complete(Throwable failure);
}
