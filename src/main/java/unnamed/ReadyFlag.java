package unnamed;

/**
 * Whether a usbredir isochronous stream may send yet: FrameSendAction kind 7 reads it under its
 * lock and queues packets while it is false.
 */
public final class ReadyFlag {
    public boolean ready;
}
