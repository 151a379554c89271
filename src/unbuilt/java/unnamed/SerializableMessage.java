/*
 * Extends a message view with its serialized size, fresh or copied builders, and writing to an
 * output writer, which may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface SerializableMessage extends MessageOrBuilder {
   int getSerializedSize();

   MessageBuilder newBuilderForType();

   MessageBuilder toBuilder();

   void writeTo(OutputWriter output) throws IOException;
}
