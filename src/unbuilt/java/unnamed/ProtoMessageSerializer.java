/*
 * Contract for one protobuf message type: create, check that required fields are set, freeze,
 * merge, parse from a stream or a byte range, size, write and compare messages.
 */
package unnamed;

import java.io.IOException;

/**
 * Per-type operations on protobuf messages: creation, initialization checks,
 * merging, parsing and writing.
 */
public interface ProtoMessageSerializer {
    Object newInstance();

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object into, Object from);

    void parseFrom(Object message, ByteSink input, ExtensionRegistry extensions) throws InvalidProtocol, ParseFailure;

    /**
     * Merges length bytes of the array, starting at offset, into the given message.
     */
    void mergeFromBytes(Object into, byte[] bytes, int offset, int length, ParseContext extensions) throws InvalidProtocol;

    int serializedSize(com.google.protobuf.i message);

    void writeTo(Object message, DiscoveryAdapter output) throws IOException;

    boolean equalsMessage(com.google.protobuf.i message, com.google.protobuf.i other);

    int serializedSizeLite(com.google.protobuf.i message);
}
