package unnamed;

public interface Decoder {
    Object decode(byte[] bytes, Continuation2 continuation);

    /**
     * Only decodeAt declares a checked TransportException.
     */
    Object decodeAt(int index, Continuation2 continuation) throws TransportException;

    Object decodeFrom(Continuation2 continuation);
}
