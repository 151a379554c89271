/*
 * A builder contract for a message: it merges content from raw bytes, a coded reader or another
 * message, then produces the result with either build or buildPartial.
 */
package unnamed;

public interface MessageBuilder
        extends MessageOrBuilder, Cloneable {
    SerializableMessage build();

    SerializableMessage buildPartial();

    MessageBuilder mergeFrom(ByteChunk data, ExtensionRegistry extensionRegistry);

    MessageBuilder mergeFrom(CodedReader codedReader, ExtensionRegistry extensionRegistry);

    MessageBuilder mergeFrom(SerializableMessage serializableMessage);
}
